/* Stand-in for the bubble seek bar library: a SeekBar holding a float value kept to one decimal. */
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import app.seekbar.SeekBarConfigBuilder;

public class BubbleSeekBar extends SeekBar {

    /** Only onProgressChanged is reported, when the value changes. */
    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    private float min;
    private float max;
    private float value;
    private OnProgressChangedListener listener;
    private SeekBarConfigBuilder configBuilder;
    /** False while the framework constructor runs (it calls setProgress(int) itself). */
    private boolean ready;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        min = 0f;
        max = 100f;
        value = 0f;
        ready = true;
        // A drag maps the thumb position to min + steps of 0.1.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
                if (fromUser) {
                    changeValue(min + position / 10f, true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        moveThumb();
    }

    /** A builder holding this bar's current min, max and progress; its build() applies them. */
    public SeekBarConfigBuilder getConfigBuilder() {
        if (configBuilder == null) {
            configBuilder = new SeekBarConfigBuilder(this);
        }
        configBuilder.min = min;
        configBuilder.max = max;
        configBuilder.progress = value;
        return configBuilder;
    }

    /** Builder plumbing: sets range and value without telling the listener. */
    public void applyConfig(float min, float max, float progress) {
        this.min = min;
        this.max = max;
        this.value = round(progress);
        moveThumb();
    }

    /** Sets the value (one decimal); a change is reported to the listener, an equal value is not. */
    public void setProgress(float progress) {
        changeValue(progress, false);
    }

    private void changeValue(float progress, boolean fromUser) {
        float rounded = round(progress);
        if (rounded == value) {
            return;
        }
        value = rounded;
        moveThumb();
        if (listener != null) {
            listener.onProgressChanged(this, Math.round(rounded), rounded, fromUser);
        }
    }

    /** Whole-number values take the same path as floats. */
    @Override
    public synchronized void setProgress(int progress) {
        if (!ready) {
            super.setProgress(progress);
            return;
        }
        setProgress((float) progress);
    }

    public float getProgressFloat() {
        return value;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    private static float round(float v) {
        return Math.round(v * 10f) / 10f;
    }

    /** Thumb at the value's step, limited to the bar's range. */
    private void moveThumb() {
        int steps = Math.max(0, Math.round((max - min) * 10f));
        setMax(steps);
        int position = Math.round((value - min) * 10f);
        super.setProgress(Math.max(0, Math.min(steps, position)));
    }
}
