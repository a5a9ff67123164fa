/* Stand-in for AndroidX's fragment pager adapter: page count and page getter. */
package androidx.fragment.app;

public abstract class FragmentPagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    /** Page count. */
    public abstract int getCount();

    /** The fragment shown at this position. */
    public abstract Fragment getItem(int position);

    /** Pager plumbing: the page's fragment, attached to the manager's context and held by it. */
    public Fragment attachItem(int position) {
        Fragment fragment = getItem(position);
        fragment.attach(fragmentManager.context);
        fragmentManager.fragments.add(fragment);
        return fragment;
    }
}
