/*
 * Plays the adapter's press animation on the clicked view, then opens a 12-hour time picker that
 * starts at the current time. The chosen time is written into the given TextView as text like
 * "02:05 PM". The starting hour and minute pass through the adapter's shared selectedHour and
 * selectedMinute fields, so any values another listener left there are overwritten.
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

public final class AnimatedTimePickerClickListener implements View.OnClickListener {
    public final DiaryAdapter owner;
    public final TextView timeText;

    // Constructor to give values from DiaryAdapter
    public AnimatedTimePickerClickListener(DiaryAdapter adapter, TextView textView) {
        this.owner = adapter;
        this.timeText = textView;
    }

    @Override
    public final void onClick(View view) {
        // Animation when clicked
        view.startAnimation(owner.pressAnimation);

        // Get current time
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY gives 0-23, which is the range TimePickerDialog expects for its starting
        // hour even when it shows a 12-hour clock.
        owner.selectedHour = calendar.get(Calendar.HOUR_OF_DAY);
        owner.selectedMinute = calendar.get(Calendar.MINUTE);

        // Open time picker dialog
        TimePickerDialog timePickerDialog = new TimePickerDialog(
                owner.context,
                R.style.DialogTheme,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        try {
                            // Convert selected time to 12-hour format
                            SimpleDateFormat parser = new SimpleDateFormat("HH:mm");
                            SimpleDateFormat formatter = new SimpleDateFormat("hh:mm aa");
                            // The picker gives a 0-23 hour and an unpadded minute, and "HH:mm"
                            // still parses text like "14:5". Formatting that result with "hh:mm
                            // aa" yields "02:05 PM".
                            Date selectedTime = parser.parse(hour + ":" + minute);
                            String formattedTime = formatter.format(selectedTime);

                            // Update time text view
                            timeText.setText(formattedTime);
                        } catch (Exception e) {
                            // On a parse failure the stack trace is printed and the text view
                            // keeps its old value.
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
