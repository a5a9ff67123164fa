package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

/** Reads attributes from a context's theme. */
public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    /** Styled attributes of a view from its XML, default style attribute and default style. */
    public static TypedArray obtainStyledAttributes(
            Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    }

    /** The theme's value for attr with references resolved, or null when the theme lacks it. */
    public static TypedValue resolveThemeAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            return value;
        }
        return null;
    }
}
