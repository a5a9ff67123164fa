package listeners;

import util.Temperatures;

import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.BodyTemperatureActivity;
import com.pulseoximeter.pulse.rate.checker.R;
import com.xw.repo.BubbleSeekBar;

/** The add form's Celsius bar: keeps the value and its option index, moves the Fahrenheit bar. */
public final class CelsiusSeekListener implements BubbleSeekBar.OnProgressChangedListener {
    public final BodyTemperatureActivity activity;

    public CelsiusSeekListener(BodyTemperatureActivity activity) {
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
        activity.celsiusValue = progressFloat;
        activity.celsiusIndex = indexOf(activity.celsiusOptions, Temperatures.toText(progressFloat), activity.celsiusIndex);
        activity.fahrenheitValue = Temperatures.toFahrenheit(progressFloat);
        activity.fahrenheitSeekBar.setProgress(activity.fahrenheitValue);
        showFeverStatus(activity);
    }

    /** The position of text in options, or fallback when no option equals it. */
    public static int indexOf(String[] options, String text, int fallback) {
        for (int i = 0; i < options.length; i++) {
            if (options[i].equals(text)) {
                return i;
            }
        }
        return fallback;
    }

    /**
     * Shows the fever status of the form's Celsius value with its background. From 35 up to just
     * under 36.5 the status has no name, and the views keep what they showed.
     */
    public static void showFeverStatus(BodyTemperatureActivity activity) {
        String status = activity.repository.classifyTemperature(activity.celsiusValue);
        int background;
        switch (status) {
            case "Normal":
                background = R.drawable.rel_normal_bg;
                break;
            case "Fever":
                background = R.drawable.rel_fever_bg;
                break;
            case "High Fever":
                background = R.drawable.rel_high_fever_bg;
                break;
            case "Hypothermia":
                background = R.drawable.rel_hypothermia_bg;
                break;
            default:
                return;
        }
        activity.feverStatusText.setText(status);
        activity.findViewById(R.id.add_temp_rel_fever_status).setBackgroundResource(background);
    }
}
