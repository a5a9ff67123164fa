/*
 * Each tap resets selectedYear, selectedMonth and selectedDay to today, so the picker always opens
 * at today. The chosen date goes only into dateText and is not written back into those fields.
 */
package listeners;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.BodyTemperatureActivity;
import com.pulseoximeter.pulse.rate.checker.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Opens a date picker at today and writes the picked date as "dd/MM/yyyy", as saveEntry reads it. */
public final class DateSelectListener implements View.OnClickListener {
    public final BodyTemperatureActivity activity;

    public DateSelectListener(BodyTemperatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        activity.selectedYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, like DatePickerDialog's month, so it is passed through
        // unchanged.
        activity.selectedMonth = calendar.get(Calendar.MONTH);
        activity.selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(activity, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                Calendar picked = Calendar.getInstance();
                // The zero-based month goes straight into set; month index 2 with day 5 formats as
                // 05/03 followed by the year. The time of day keeps its current value but is not
                // printed.
                picked.set(year, month, day);
                activity.dateText.setText(new SimpleDateFormat("dd/MM/yyyy").format(picked.getTime()));
            }
        }, activity.selectedYear, activity.selectedMonth, activity.selectedDay).show();
    }
}
