package listeners;

import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.BodyTemperatureActivity;

/** After the save's interstitial: closes the form, back to the home screen. */
public final class EntrySaveCallback implements AnalyzeListener {
    public final BodyTemperatureActivity activity;

    public EntrySaveCallback(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openAnalyzeData() {
        activity.onBackPressed();
    }
}
