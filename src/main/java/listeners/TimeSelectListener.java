/*
 * Each tap resets selectedHour and selectedMinute to the current time, so the picker always opens
 * at now. The chosen time goes only into timeText and is not written back into those fields.
 */
package listeners;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.BodyTemperatureActivity;
import com.pulseoximeter.pulse.rate.checker.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Opens a 12-hour time picker at the current time and writes the picked time as "hh:mm aa". */
public final class TimeSelectListener implements View.OnClickListener {
    public final BodyTemperatureActivity activity;

    public TimeSelectListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY gives 0 to 23, which TimePickerDialog takes even when the false argument
        // shows it in 12-hour mode.
        activity.selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
        activity.selectedMinute = calendar.get(Calendar.MINUTE);
        new TimePickerDialog(activity, R.style.DialogTheme, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                Calendar picked = Calendar.getInstance();
                // Only the hour and minute are replaced, and the date and seconds stay current but
                // are not printed. For example, hour 14 and minute 5 print as 02:05 PM under an
                // English locale.
                picked.set(Calendar.HOUR_OF_DAY, hour);
                picked.set(Calendar.MINUTE, minute);
                activity.timeText.setText(new SimpleDateFormat("hh:mm aa").format(picked.getTime()));
            }
        }, activity.selectedHour, activity.selectedMinute, false).show();
    }
}
