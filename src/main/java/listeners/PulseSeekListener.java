package listeners;

import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.BodyTemperatureActivity;
import com.xw.repo.BubbleSeekBar;

/** The add form's pulse bar: keeps the whole-number pulse and its option index. */
public final class PulseSeekListener implements BubbleSeekBar.OnProgressChangedListener {
    public final BodyTemperatureActivity activity;

    public PulseSeekListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void c(int progress, float progressFloat) {
        activity.pulseValue = progress;
        activity.pulseIndex = CelsiusSeekListener.indexOf(activity.pulseOptions, String.valueOf(progress), activity.pulseIndex);
    }
}
