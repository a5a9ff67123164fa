/*
 * Selects tab 2 through TodayTabListener.selectTab, which shows only the yearly chart, dot and
 * selected background, then has the activity load this year's data.
 */
package h7;

import android.view.View;

import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.StatisticsActivity;

/** The Yearly tab: shows this year's chart. */
public final class YearTabListener implements View.OnClickListener {
    public final StatisticsActivity activity;

    public YearTabListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TodayTabListener.selectTab(activity, 2);
        activity.loadYearlyData();
    }
}
