package androidx.appcompat.widget;

import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.AnalyzeActivity;

/** Run 2 s after the first back press: mode 2 lets AnalyzeActivity warn again. */
public final class b1_2 implements Runnable {
    public final Object target;
    public final int mode;

    public b1_2(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        ((AnalyzeActivity) target).backPressedOnce = false;
    }
}
