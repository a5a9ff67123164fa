/*
 * Starts MyDiaryActivity from the add-a-reading form without finishing the form. The intent
 * carries no extras, so the diary opens just as it does from the home tile's DiaryOpenListener.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.BodyTemperatureActivity;
import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.MyDiaryActivity;

/** The add form's calendar button: opens the diary. */
public final class CalendarOpenListener implements View.OnClickListener {
    public final BodyTemperatureActivity activity;

    public CalendarOpenListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, MyDiaryActivity.class));
    }
}
