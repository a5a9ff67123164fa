/*
 * Starts MyDiaryActivity from whichever activity built this listener.
 */
package handlers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.MyDiaryActivity;

/** Home tile: opens the diary. */
public final class DiaryOpenListener implements View.OnClickListener {
    public final Activity activity;
    public final int mode;

    public DiaryOpenListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // The intent carries no extras, so the diary opens the same way whatever activity or mode
        // the listener was built with.
        activity.startActivity(new Intent(activity, MyDiaryActivity.class));
    }
}
