/*
 * Helpers for ripple colors and state sets, plus a factory that builds an oval-masked
 * RippleDrawable colored from the theme's colorControlHighlight. sanitizeRippleDrawableColor
 * returns a non-null input unchanged and only logs a warning on API 22 to 27 when the default
 * color is transparent but the enabled-pressed color is not.
 */
package ui.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import com.pulseoximeter.pulse.rate.checker.R;

import compat.ColorStateListCompat;
import graphics.ColorUtilsCompat;
import theme.ThemeAttrs;

public final class RippleUtils {
  public static final int[] PRESSED_STATE_SET = new int[] {android.R.attr.state_pressed};
  public static final int[] FOCUSED_STATE_SET = new int[] {android.R.attr.state_focused};
  public static final int[] SELECTED_PRESSED_STATE_SET =
      new int[] {android.R.attr.state_selected, android.R.attr.state_pressed};
  public static final int[] SELECTED_STATE_SET = new int[] {android.R.attr.state_selected};
  public static final int[] ENABLED_PRESSED_STATE_SET =
      new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};

  public static final String TAG = RippleUtils.class.getSimpleName();

  // Returns the color for the given state with its alpha doubled (capped at 255).
  public static int getAlphaColor(ColorStateList color, int[] state) {
    int colorForState;
    if (color != null) {
      colorForState = color.getColorForState(state, color.getDefaultColor());
    } else {
      // A null list counts as transparent, so the result also has alpha 0.
      colorForState = Color.TRANSPARENT;
    }
    // Example: alpha 64 becomes 128, while alpha 144 would give 288 and is capped at 255.
    return ColorUtilsCompat.setAlphaComponent(colorForState, Math.min(Color.alpha(colorForState) * 2, 255));
  }

  public static ColorStateList sanitizeRippleDrawableColor(ColorStateList rippleColor) {
    if (rippleColor != null) {
      int sdkInt = Build.VERSION.SDK_INT;
      if (sdkInt >= Build.VERSION_CODES.LOLLIPOP_MR1
          && sdkInt <= Build.VERSION_CODES.O_MR1
          && Color.alpha(rippleColor.getDefaultColor()) == 0
          && Color.alpha(rippleColor.getColorForState(ENABLED_PRESSED_STATE_SET, 0)) != 0) {
        Log.w(TAG,
            "Use a non-transparent color for the default color as it will be used to finish"
                + " ripple animations.");
      }
      // The check above only logs. The list itself is passed through as is.
      return rippleColor;
    }
    // A null input yields a transparent list, so this method never returns null.
    return ColorStateList.valueOf(Color.TRANSPARENT);
  }

  public static boolean isEnabledAndActive(final int[] stateSet) {
    int enabledStateCount = 0, statefulStateCount = 0;
    for (int state : stateSet) {
      if (state == android.R.attr.state_enabled) {
        enabledStateCount++;
      } else if (state == android.R.attr.state_focused
          || state == android.R.attr.state_pressed
          || state == android.R.attr.state_hovered) {
        statefulStateCount++;
      }
    }
    // This needs state_enabled plus at least one of focused, pressed or hovered. For example,
    // {enabled, pressed} gives true, while {pressed} or {enabled, selected} gives false, and an
    // empty array gives false.
    return enabledStateCount != 0 && statefulStateCount != 0;
  }

  public static final class RippleFactory {
    private static Drawable create(Context context, int maskRadius) {
      GradientDrawable mask = new GradientDrawable();
      // The mask color is opaque so that the full oval clips the ripple.
      mask.setColor(0xffffffff);
      mask.setShape(GradientDrawable.OVAL);

      // The inset shrinks the oval by maskRadius on every side. For example, a 100px-wide bounds
      // with maskRadius 10 gives an 80px-wide oval.
      Drawable drawableMask = new InsetDrawable(mask, maskRadius, maskRadius, maskRadius, maskRadius);
      ColorStateList fallbackColor = ColorStateList.valueOf(Color.TRANSPARENT);

      TypedValue outValue =
          ThemeAttrs.resolveThemeAttr(context, R.attr.colorControlHighlight);
      ColorStateList rippleColorStateList = null;
      if (outValue != null) {
        // A nonzero resourceId means the attribute points to a color resource that may hold
        // per-state colors. Otherwise data holds the raw color int.
        if (outValue.resourceId != 0) {
          rippleColorStateList = ColorStateListCompat.getColorStateList(context, outValue.resourceId);
        } else {
          rippleColorStateList = ColorStateList.valueOf(outValue.data);
        }
      }

      if (rippleColorStateList == null) {
        rippleColorStateList = fallbackColor;
      }

      // With null content, only the ripple, clipped to the mask, is drawn.
      return new RippleDrawable(rippleColorStateList, null, drawableMask);
    }

    public static Drawable createRipple(Context context, int maskRadius) {
      return create(context, maskRadius);
    }
  }
}
