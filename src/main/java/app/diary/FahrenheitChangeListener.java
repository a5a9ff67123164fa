/*
 * Mirror of the Celsius listener: each Fahrenheit change updates the adapter's fahrenheitValue,
 * derives celsiusValue, moves the Celsius bar and refreshes the fever status, which is judged from
 * Celsius.
 */
package app.diary;

import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xw.repo.BubbleSeekBar;

/** Tracks changes on the Fahrenheit seek bar and derives the Celsius value. */
public final class FahrenheitChangeListener implements BubbleSeekBar.OnProgressChangedListener {
    public final DiaryAdapter owner;
    public final BubbleSeekBar seekBar;
    public final TextView feverStatusView;
    public final RelativeLayout feverStatusLayout;

    public FahrenheitChangeListener(DiaryAdapter owner, BubbleSeekBar seekBar, TextView feverStatusView, RelativeLayout feverStatusLayout) {
        this.owner = owner;
        this.seekBar = seekBar;
        this.feverStatusView = feverStatusView;
        this.feverStatusLayout = feverStatusLayout;
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        Log.e("Fah Value :", String.valueOf(progressFloat));
        owner.fahrenheitValue = progressFloat;
        // Inverse conversion; for example 98.6 gives (98.6 - 32) * 5 / 9 = 37.0, and float
        // arithmetic keeps the fraction.
        owner.celsiusValue = ((owner.fahrenheitValue - 32) * 5.0f) / 9.0f;
        seekBar.setProgress(owner.celsiusValue);
        // Fever status takes the Celsius value even here, so both bars classify the same reading
        // identically.
        owner.updateFeverStatus(owner.celsiusValue, feverStatusView, feverStatusLayout);
    }
}
