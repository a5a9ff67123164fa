/*
 * Opens the analyze-data screen from an activity held as a plain Object, which must be an
 * AnalyzeActivity when openAnalyzeData runs.
 */
package app.ads;

import android.content.Intent;

import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.AnalyzeActivity;
import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.AnalyzeDataActivity;

import callbacks.NavigationListener;

import listeners.AnalyzeListener;

public final class AnalyzeNavigator implements NavigationListener, AnalyzeListener {

    public final Object activity;

    public AnalyzeNavigator(Object activity) {
        this.activity = activity;
    }

    @Override
    public final void openAnalyzeData() {
        // The cast throws ClassCastException if the held object is any other type.
        AnalyzeActivity act = (AnalyzeActivity) activity;
        act.startActivity(new Intent(act, AnalyzeDataActivity.class));
    }
}
