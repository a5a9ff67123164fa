/*
 * Records the pulse seek bar's position into the adapter's shared pulseValue whenever it changes;
 * the action-up and finally callbacks do nothing.
 */
package app.diary;

import android.util.Log;

import com.xw.repo.BubbleSeekBar;

/** Tracks changes on the pulse seek bar. */
public final class PulseChangeListener implements BubbleSeekBar.OnProgressChangedListener {
    public final DiaryAdapter owner;

    public PulseChangeListener(DiaryAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        Log.e("Pulse Value :", String.valueOf(progressFloat));
        // Stores the integer progress rather than progressFloat, so only the whole-number position
        // reaches pulseValue.
        owner.pulseValue = progress;
    }
}
