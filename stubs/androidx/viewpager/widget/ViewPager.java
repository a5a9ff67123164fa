/* Stand-in for AndroidX's ViewPager: makes every page's view up front and shows one page at a time. */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.b0;
import androidx.fragment.app.m_2;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {

    /** Page-change listener: a(state) scroll state, b(position) page selected, c(position, offset) scrolled. */
    public interface i_2 {
        void a(int state);

        void b(int position);

        void c(int position, float offset);
    }

    /** Page-change listeners; null until someone adds the first one. */
    public List<i_2> b0_2;

    private b0 adapter;
    private final List<m_2> pages = new ArrayList<>();
    private final List<View> pageViews = new ArrayList<>();
    private int currentItem;
    private int offscreenPageLimit = 1;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Creates every page (view, then R()), shows page 0, then gives the visibility hints. */
    public void setAdapter(b0 adapter) {
        removeAllViews();
        pages.clear();
        pageViews.clear();
        currentItem = 0;
        this.adapter = adapter;
        if (adapter == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int count = adapter.c();
        for (int i = 0; i < count; i++) {
            m_2 page = adapter.attachItem(i);
            View view = page.L(inflater, this, null);
            pages.add(page);
            pageViews.add(view);
            if (view != null) {
                addView(view);
            }
            page.R();
        }
        showPage();
        giveHints();
    }

    public b0 getAdapter() {
        return adapter;
    }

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
        if (b0_2 != null) {
            for (i_2 listener : new ArrayList<>(b0_2)) {
                listener.b(item);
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
                pages.get(i).l0(false);
            }
        }
        if (currentItem < pages.size()) {
            pages.get(currentItem).l0(true);
        }
    }
}
