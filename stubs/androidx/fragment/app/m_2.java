/* Stand-in for AndroidX's Fragment base (shrunk names): view hook L, resume hook R, visibility hint l0, resources E. */
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m_2 {
    /** Resumed flag; R() raises it (subclasses may set it themselves). */
    public boolean L;
    /** Last visible-to-user hint given through l0. */
    private boolean userVisibleHint = true;
    /** The context this fragment was attached to (see b0.attachItem). */
    private Context context;

    void attach(Context context) {
        this.context = context;
    }

    /** Creates the fragment's view; none by default. */
    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Resume hook. */
    public void R() {
        L = true;
    }

    /** Visible-to-user hint: stores it. */
    public void l0(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }

    /** Resources of the attached context. */
    public Resources E() {
        return context.getResources();
    }
}
