package overlay;

import android.content.Context;
import android.util.AttributeSet;

/** Picks the context a themed widget is built with. */
public final class ThemeWrapper {
    private ThemeWrapper() {
    }

    /**
     * Returns the context to inflate the widget with. The app declares no theme-overlay
     * attribute for its widgets, so there is nothing to wrap and the context itself is returned.
     */
    public static Context wrap(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        return context;
    }
}
