/*
 * Text view that, when inflated from a layout with attributes, loads the regular Source Sans Pro
 * font from app assets, adds 0.03 em letter spacing and applies that typeface.
 */
package com.dalvivo.pulse.oximeter.heartbeat.bmi.View;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewFontStyle extends AppCompatTextView {
    public TextViewFontStyle(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Typeface createFromAsset = Typeface.createFromAsset(getContext().getAssets(), "font/SourceSansPro-Regular.otf");
        setLetterSpacing((float) 0.03);
        setTypeface(createFromAsset);
    }
}
