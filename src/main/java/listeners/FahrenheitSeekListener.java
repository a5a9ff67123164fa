/*
 * Mirrors CelsiusSeekListener for the Fahrenheit bar. Each change stores the value and finds its
 * option index by text, converts it to Celsius, moves the Celsius bar and refreshes the fever
 * status.
 */
package listeners;

import util.Temperatures;

import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.BodyTemperatureActivity;
import com.xw.repo.BubbleSeekBar;

/** The add form's Fahrenheit bar: keeps the value and its option index, moves the Celsius bar. */
public final class FahrenheitSeekListener implements BubbleSeekBar.OnProgressChangedListener {
    public final BodyTemperatureActivity activity;

    public FahrenheitSeekListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    /**
     * Only onProgressChanged does any work; the release and final callbacks are left empty.
     */
    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        activity.fahrenheitValue = progressFloat;
        // When no option text matches, indexOf returns the current index, so fahrenheitIndex keeps
        // its last value.
        activity.fahrenheitIndex = CelsiusSeekListener.indexOf(activity.fahrenheitOptions, Temperatures.toText(progressFloat), activity.fahrenheitIndex);
        // Converts inline rather than through Temperatures; for example, 98.6 gives (98.6 - 32) *
        // 5 / 9 = 37.0.
        activity.celsiusValue = (progressFloat - 32) * 5.0f / 9.0f;
        activity.celsiusSeekBar.setProgress(activity.celsiusValue);
        CelsiusSeekListener.showFeverStatus(activity);
    }
}
