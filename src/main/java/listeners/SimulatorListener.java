/*
 * Starts BodyTemperatureActivity from the home screen with a plain intent. No interstitial is
 * shown first, unlike the readings list that KilogramsClickListener opens in its non-1 mode.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.AnalyzeActivity;
import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.BodyTemperatureActivity;

/** Home tile: opens the add-a-reading form. */
public final class SimulatorListener implements View.OnClickListener {
    public final AnalyzeActivity activity;

    public SimulatorListener(AnalyzeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, BodyTemperatureActivity.class));
    }
}
