/*
 * Selects tab 3 through TodayTabListener.selectTab, which shows only the All chart, dot and
 * selected background, then has the activity load the chart data.
 */
package h7;

import android.view.View;

import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.StatisticsActivity;

/** The All tab: shows every reading's chart. */
public final class AllTabListener implements View.OnClickListener {
    public final StatisticsActivity activity;

    public AllTabListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TodayTabListener.selectTab(activity, 3);
        activity.loadAllData();
    }
}
