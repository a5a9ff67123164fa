/*
 * A radio button that takes its button tint from layout attributes or, when asked, builds a tint
 * from theme colors. The constructor wraps the context in the material radio button style, then
 * reads the tint at attribute index 0 and the theme-colors flag at index 1. If the flag is set and
 * no tint is present when the view attaches, the theme tint list is built once and cached.
 */
package app.ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import resources.ColorStateLists;

import com.pulseoximeter.pulse.rate.checker.R;

import app.pool.SegmentPool;

import compat.ButtonTints;

import theme.ThemeAttrs;

import overlay.ThemeWrapper;

import colors.ThemeColors;

public final class MaterialRadioButton extends AppCompatRadioButton {

    /**
     * Built on first use and reused after that, so later theme changes do not reach it.
     */
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    /**
     * These are checked in order against the four colors built in getMaterialThemeColorsTintList.
     * A negative id means that state must be absent.
     */
    public static final int[][] STATES = new int[][] {
            new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
            new int[] {android.R.attr.state_enabled,  -android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled,  android.R.attr.state_checked},
            new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public MaterialRadioButton(Context context, AttributeSet set) {
        super(
                ThemeWrapper.wrap(
                        context, set, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                set,
                R.attr.radioButtonStyle);

        // Reads the context back from the view so attributes resolve against the themed wrapper
        // that was passed to super.
        context = getContext();
        TypedArray materialResources =
                ThemeAttrs.obtainStyledAttributes(
                        context,
                        set,
                        SegmentPool.materialCheckableAttrs,
                        R.attr.radioButtonStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

        if (materialResources.hasValue(0)) {
            ButtonTints.Impl.setButtonTintList(
                    this, ColorStateLists.load(context, materialResources, 0));
        }

        useMaterialThemeColors = materialResources.getBoolean(1, false);
        materialResources.recycle();
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing null clears the tint when theme colors are turned off.
        ButtonTints.Impl.setButtonTintList(
                this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors apply only if no tint came from attributes or an earlier call, so a tint
        // set in the layout is kept.
        if (useMaterialThemeColors && ButtonTints.Impl.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList == null) {
            int colorControlActivated =
                    ThemeColors.resolveColor(this, R.attr.colorControlActivated);
            int colorOnSurface = ThemeColors.resolveColor(this, R.attr.colorOnSurface);
            int colorSurface = ThemeColors.resolveColor(this, R.attr.colorSurface);
            // Each color is combined with the surface color: checked uses the activated color at
            // 1f, unchecked uses on-surface at 0.54f, and both disabled states use on-surface at
            // 0.38f.
            int[] colors =
                    new int[] {
                            ThemeColors.layerColor(
                                    colorSurface, colorControlActivated, 1f),
                            ThemeColors.layerColor(
                                    colorSurface, colorOnSurface, 0.54f),
                            ThemeColors.layerColor(
                                    colorSurface, colorOnSurface, 0.38f),
                            ThemeColors.layerColor(
                                    colorSurface, colorOnSurface, 0.38f),
                    };
            tintList = new ColorStateList(STATES, colors);
        }
        return tintList;
    }

}
