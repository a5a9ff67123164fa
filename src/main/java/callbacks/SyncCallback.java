package callbacks;

import android.content.Context;
import android.content.Intent;

import com.dalvivo.pulse.oximeter.heartbeat.bmi.Activity.DialogActivity;
import com.dalvivo.pulse.oximeter.heartbeat.bmi.MainActivityBmi;
import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.AnalyzeActivity;

import listeners.AnalyzeListener;

/**
 * After the BMI tile's interstitial: the unit setup (DialogActivity) until it has been saved once,
 * which writes IS_FIRST_LUNCH false, then the BMI tabs.
 */
public final class SyncCallback implements AnalyzeListener {
    public final AnalyzeActivity activity;

    public SyncCallback(AnalyzeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openAnalyzeData() {
        boolean firstLaunch = activity.getSharedPreferences("pref", Context.MODE_PRIVATE).getBoolean("IS_FIRST_LUNCH", true);
        Class<?> screen = firstLaunch ? DialogActivity.class : MainActivityBmi.class;
        activity.startActivity(new Intent(activity, screen));
    }
}
