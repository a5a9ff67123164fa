/* Stand-in for AndroidX's Fragment with readable names; the shrunk hooks of m_2 call them. */
package androidx.fragment.app;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends m_2 {

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Stores the hint through m_2's l0 (not this class's, so overrides of l0 don't loop). */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.l0(isVisibleToUser);
    }

    public Resources getResources() {
        return E();
    }

    @Override
    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void l0(boolean isVisibleToUser) {
        setUserVisibleHint(isVisibleToUser);
    }
}
