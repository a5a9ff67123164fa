/*
 * Keeps the edit dialog's Celsius and Fahrenheit readings in step: each Celsius change is written
 * into the adapter's shared celsiusValue, converted into fahrenheitValue, pushed onto the
 * Fahrenheit seek bar and used to refresh the fever status views.
 */
package app.diary;

import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.Temperatures;

import com.xw.repo.BubbleSeekBar;

/** Tracks changes on the Celsius seek bar and derives the Fahrenheit value. */
public final class CelsiusChangeListener implements BubbleSeekBar.OnProgressChangedListener {
    public final DiaryAdapter owner;
    /**
     * The Fahrenheit bar that receives the derived value, not the bar this listener is registered
     * on.
     */
    public final BubbleSeekBar seekBar;
    public final TextView feverStatusView;
    public final RelativeLayout feverStatusLayout;

    public CelsiusChangeListener(DiaryAdapter owner, BubbleSeekBar seekBar, TextView feverStatusView, RelativeLayout feverStatusLayout) {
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
        Log.e("Celsius Value :", String.valueOf(progressFloat));
        owner.celsiusValue = progressFloat;
        // The conversion reads back the field just written, so both adapter fields describe the
        // same reading before the other bar moves.
        owner.fahrenheitValue = Temperatures.toFahrenheit(owner.celsiusValue);
        seekBar.setProgress(owner.fahrenheitValue);
        owner.updateFeverStatus(owner.celsiusValue, feverStatusView, feverStatusLayout);
    }
}
