/* Stand-in for AppCompat's action bar: wraps the framework ActionBar. */
package base;

import android.app.ActionBar;

/**
 * Forwards each call to the wrapped framework ActionBar.
 */
public class AppActionBar {
    private final ActionBar bar;

    public AppActionBar(ActionBar bar) {
        this.bar = bar;
    }

    public void hideTitle() {
        bar.setDisplayShowTitleEnabled(false);
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void showHomeButton() {
        bar.setHomeButtonEnabled(true);
    }
}
