/*
 * Selects tab 1 through TodayTabListener.selectTab, which shows only the monthly chart, dot and
 * selected background, then has the activity load this month's data.
 */
package h7;

import android.view.View;

import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.StatisticsActivity;

/** The Monthly tab: shows this month's chart. */
public final class MonthTabListener implements View.OnClickListener {
    public final StatisticsActivity activity;

    public MonthTabListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TodayTabListener.selectTab(activity, 1);
        activity.loadMonthlyData();
    }
}
