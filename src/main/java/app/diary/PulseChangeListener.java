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
    public void a() {
    }

    @Override
    public void b() {
    }

    @Override
    public void c(int progress, float progressFloat) {
        Log.e("Pulse Value :", String.valueOf(progressFloat));
        // Only the int progress is stored, and progressFloat is just logged.
        owner.defaultPulse = progress;
    }
}
