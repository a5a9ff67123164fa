package h7;

import android.view.View;

import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.StatisticsActivity;
import com.pulseoximeter.pulse.rate.checker.R;

/** The Today tab: shows today's chart. */
public final class TodayTabListener implements View.OnClickListener {
    public final StatisticsActivity activity;

    public TodayTabListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        selectTab(activity, 0);
        activity.loadTodayData();
    }

    /**
     * Marks tab 0 (today), 1 (month), 2 (year) or 3 (all) as selected: only its chart and dot show
     * and only its background is the selected one.
     */
    public static void selectTab(StatisticsActivity activity, int tab) {
        activity.selectedTab = tab;
        View[] charts = {activity.barChartToday, activity.barChartMonth, activity.barChartYear, activity.barChartAll};
        View[] dots = {activity.imgDotToday, activity.imgDotMonth, activity.imgDotYearly, activity.imgDotAll};
        View[] tabs = {activity.todayTab, activity.monthTab, activity.yearTab, activity.allTab};
        for (int i = 0; i < tabs.length; i++) {
            charts[i].setVisibility(i == tab ? View.VISIBLE : View.GONE);
            dots[i].setVisibility(i == tab ? View.VISIBLE : View.GONE);
            tabs[i].setBackgroundResource(i == tab ? R.drawable.tab_bg_rounded_selected : R.drawable.tab_bg_rounded_normal);
        }
    }
}
