/* Stand-in for the chart library's component base: enabled flag a, typeface d, text colour f, text size a(float). */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public class ComponentBase {
    /** Enabled. */
    public boolean a = true;
    /** Typeface. */
    public Typeface d;
    /** Text colour. */
    public int f = Color.BLACK;
    /** Text size in dp, set through a(float). */
    private float textSize = 10f;

    /** Sets the text size (dp). */
    public void a(float size) {
        textSize = size;
    }
}
