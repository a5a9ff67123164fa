/*
 * Stores the integer progress rather than progressFloat as the pulse value, and finds its option
 * index by matching the plain decimal text.
 */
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
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        activity.pulseValue = progress;
        // When no entry of pulseOptions equals the text, for example "72", pulseIndex keeps its
        // previous value. Unlike the temperature bars, no other bar moves and the fever status is
        // not refreshed.
        activity.pulseIndex = CelsiusSeekListener.indexOf(activity.pulseOptions, String.valueOf(progress), activity.pulseIndex);
    }
}
