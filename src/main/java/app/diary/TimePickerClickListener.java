/*
 * Opens a 12-hour time picker that starts at the current time and writes the chosen time into the
 * given TextView as, for example, "02:05 PM", a form that updateEntry's "hh:mm aa" parse accepts.
 * It plays no press animation. The starting time passes through the adapter's shared selectedHour
 * and selectedMinute fields.
 */
package app.diary;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import com.pulseoximeter.pulse.rate.checker.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class TimePickerClickListener implements View.OnClickListener {
    public final DiaryAdapter owner;
    public final TextView timeText;

    // Constructor to give adapter instance and time text view
    public TimePickerClickListener(DiaryAdapter adapter, TextView textView) {
        this.owner = adapter;
        this.timeText = textView;
    }

    @Override
    public final void onClick(View view) {
        Calendar calendar = Calendar.getInstance();

        // Set current hour and minute into selected values
        this.owner.selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
        this.owner.selectedMinute = calendar.get(Calendar.MINUTE);

        // Open time picker dialog
        TimePickerDialog timePickerDialog = new TimePickerDialog(
                owner.context,
                R.style.DialogTheme,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        try {
                            // Convert to 12-hour format with AM/PM
                            SimpleDateFormat parser = new SimpleDateFormat("HH:mm");
                            SimpleDateFormat output = new SimpleDateFormat("hh:mm aa");
                            // For hour 0 and minute 7, "0:7" parses to midnight and formats as
                            // "12:07 AM".
                            Date parsedTime = parser.parse(hour + ":" + minute);
                            String formattedTime = output.format(parsedTime);

                            // Update the TextView with selected time
                            timeText.setText(formattedTime);
                        } catch (Exception e) {
                            // A failed parse is printed and the text view keeps its previous time.
                            e.printStackTrace();
                        }
                    }
                },
                owner.selectedHour,
                owner.selectedMinute,
                false
        );

        timePickerDialog.show();
    }
}
