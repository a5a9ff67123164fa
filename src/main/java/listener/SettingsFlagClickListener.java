/*
 * On each click, casts the stored object to SettingActivity and sets its isKilograms field to
 * false; any other object type throws ClassCastException.
 */
package listener;

import android.view.View;

import com.dalvivo.pulse.oximeter.heartbeat.bmi.Activity.SettingActivity;

public final class SettingsFlagClickListener implements View.OnClickListener {
    public final Object activity;

    public SettingsFlagClickListener(Object act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity medActivity = (SettingActivity) activity;
        medActivity.isKilograms = false;
    }
}
