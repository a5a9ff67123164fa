/* Stand-in for AndroidX's ViewPager: makes every page's view up front and shows one page at a time. */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the AndroidX ViewPager, which keeps only the pages within the offscreen limit of the
 * current one, this stub makes every page's view in setAdapter and calls each page's onResume
 * there itself.
 */
public class ViewPager extends FrameLayout {

    /** Page-change listener; only onPageSelected is reported. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /** Page-change listeners; null until someone adds the first one. */
    private List<OnPageChangeListener> onPageChangeListeners;

    private FragmentPagerAdapter adapter;
    private final List<Fragment> pages = new ArrayList<>();
    private final List<View> pageViews = new ArrayList<>();
    private int currentItem;
    private int offscreenPageLimit = 1;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Creates every page (view, then onResume), shows page 0, then gives the visibility hints. */
    public void setAdapter(FragmentPagerAdapter adapter) {
        removeAllViews();
        pages.clear();
        pageViews.clear();
        currentItem = 0;
        this.adapter = adapter;
        if (adapter == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            Fragment page = adapter.attachItem(i);
            View view = page.onCreateView(inflater, this, null);
            pages.add(page);
            pageViews.add(view);
            if (view != null) {
                addView(view);
            }
            page.onResume();
        }
        showPage();
        giveHints();
    }

    public FragmentPagerAdapter getAdapter() {
        return adapter;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (onPageChangeListeners == null) {
            onPageChangeListeners = new ArrayList<>();
        }
        onPageChangeListeners.add(listener);
    }

    /**
     * Stored only; unlike AndroidX, it never limits which pages are kept.
     */
    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = limit;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Shows that page only, tells the listeners, then gives the hints. Same page: nothing happens. */
    public void setCurrentItem(int item) {
        if (pages.isEmpty()) {
            return;
        }
        item = Math.max(0, Math.min(item, pages.size() - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        showPage();
        if (onPageChangeListeners != null) {
            for (OnPageChangeListener listener : new ArrayList<>(onPageChangeListeners)) {
                listener.onPageSelected(item);
            }
        }
        giveHints();
    }

    private void showPage() {
        for (int i = 0; i < pageViews.size(); i++) {
            View view = pageViews.get(i);
            if (view != null) {
                view.setVisibility(i == currentItem ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void giveHints() {
        for (int i = 0; i < pages.size(); i++) {
            if (i != currentItem) {
                pages.get(i).setUserVisibleHint(false);
            }
        }
        if (currentItem < pages.size()) {
            pages.get(currentItem).setUserVisibleHint(true);
        }
    }
}
