/* Stand-in for AndroidX's fragment pager adapter (shrunk name): page count c() and page getter. */
package androidx.fragment.app;

public abstract class b0 {
    private final w_2 fragmentManager;

    public b0(w_2 fm) {
        this.fragmentManager = fm;
    }

    /** Page count. */
    public abstract int c();

    /** The fragment shown at this position. */
    public abstract m_2 getItem(int position);

    /** Pager plumbing: the page's fragment, attached to the manager's context and held by it. */
    public m_2 attachItem(int position) {
        m_2 fragment = getItem(position);
        fragment.attach(fragmentManager.context);
        fragmentManager.fragments.add(fragment);
        return fragment;
    }
}
