package handlers;

import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.AnalyzeActivity;

/** Run 2 s after the first back press: lets AnalyzeActivity warn again. */
public final class BackPressReset implements Runnable {
    public final AnalyzeActivity activity;

    public BackPressReset(AnalyzeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
