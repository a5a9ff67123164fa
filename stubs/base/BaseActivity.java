/* Stand-in for AppCompat's activity: framework action bar from a toolbar, plus one fragment manager whose fragments resume with it. */
package base;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class BaseActivity extends Activity {
    private FragmentManager fragmentManager;

    /** Uses the toolbar as this activity's framework action bar. */
    public void setAppToolbar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public AppActionBar getAppActionBar() {
        return new AppActionBar(getActionBar());
    }

    /** The activity's fragment manager, made on first use. */
    public FragmentManager getSupportFragmentManager() {
        if (fragmentManager == null) {
            fragmentManager = new FragmentManager(this);
        }
        return fragmentManager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fragmentManager != null) {
            fragmentManager.resumeAll();
        }
    }
}
