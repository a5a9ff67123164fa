/* Stand-in for Material's TabLayout: a horizontal strip with one tab per pager page. */
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {

    /** One tab: a cell in the strip that shows the tab's view. */
    public final class Tab {
        private final FrameLayout cell;

        Tab(FrameLayout cell) {
            this.cell = cell;
        }

        /** Sets the custom view, replacing what the tab shows. */
        public Tab setCustomView(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            cell.removeAllViews();
            cell.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.Gravity.CENTER));
            view.setSelected(cell.isSelected());
            return this;
        }
    }

    private final List<Tab> tabs = new ArrayList<>();

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Makes one tab per page; a tap selects the page, and page changes mark the tab. */
    public void setupWithViewPager(final ViewPager viewPager) {
        removeAllViews();
        tabs.clear();
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            FrameLayout cell = new FrameLayout(getContext());
            cell.setClickable(true);
            cell.setOnClickListener(v -> viewPager.setCurrentItem(position));
            addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            tabs.add(new Tab(cell));
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        select(viewPager.getCurrentItem());
    }

    public Tab getTabAt(int index) {
        return tabs.get(index);
    }

    private void select(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).cell.setSelected(i == position);
            // The selected tab is shaded, as an indicator.
            tabs.get(i).cell.setBackgroundColor(i == position ? 0x5500897B : 0);
        }
    }
}
