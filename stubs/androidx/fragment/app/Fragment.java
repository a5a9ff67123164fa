/* Stand-in for AndroidX's Fragment: view hook, resume hook, visible-to-user hint and resources. */
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    /** Last visible-to-user hint. */
    private boolean userVisibleHint = true;
    /** The context this fragment was attached to (see FragmentPagerAdapter.attachItem). */
    private Context context;

    void attach(Context context) {
        this.context = context;
    }

    /** Creates the fragment's view; none by default. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Resume hook. */
    public void onResume() {
    }

    /** Visible-to-user hint: stores it. */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    /** Resources of the attached context. */
    public Resources getResources() {
        return context.getResources();
    }
}
