package colors;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import theme.ThemeAttrs;

/** Colours from a view's theme, and colour layering. */
public final class ThemeColors {
    private ThemeColors() {
    }

    /** The colour the view's theme gives attr; throws when the theme does not define it. */
    @SuppressWarnings("deprecation")
    public static int resolveColor(View view, int attr) {
        Context context = view.getContext();
        TypedValue value = ThemeAttrs.resolveThemeAttr(context, attr);
        if (value == null) {
            throw new IllegalArgumentException(
                    "Theme lacks colour attribute 0x" + Integer.toHexString(attr));
        }
        if (value.resourceId != 0) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? context.getColor(value.resourceId)
                    : context.getResources().getColor(value.resourceId);
        }
        return value.data;
    }

    /**
     * overlay, its alpha scaled by overlayAlpha, drawn over background (source over); with an
     * opaque background the result is opaque.
     */
    public static int layerColor(int background, int overlay, float overlayAlpha) {
        int fgA = Math.round(Color.alpha(overlay) * overlayAlpha);
        int bgA = Color.alpha(background);
        int a = 255 - (255 - bgA) * (255 - fgA) / 255;
        if (a == 0) {
            return Color.TRANSPARENT;
        }
        int r = channel(Color.red(overlay), fgA, Color.red(background), bgA, a);
        int g = channel(Color.green(overlay), fgA, Color.green(background), bgA, a);
        int b = channel(Color.blue(overlay), fgA, Color.blue(background), bgA, a);
        return Color.argb(a, r, g, b);
    }

    private static int channel(int fg, int fgA, int bg, int bgA, int a) {
        return (255 * fg * fgA + bg * bgA * (255 - fgA)) / (255 * a);
    }
}
