/*
 * Opens a date picker set to the date stored in a diary entry, then writes the picked date into a
 * TextView as day/month/year without zero padding, for example "5/3/2024". The entry's date passes
 * through the adapter's shared selectedDay, selectedMonth and selectedYear fields before it is
 * used as the dialog's starting date.
 */
package app.diary;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.pulseoximeter.pulse.rate.checker.R;

import java.text.SimpleDateFormat;

import app.model.DiaryEntry;

public final class DatePickerClickListener implements View.OnClickListener {
    public final DiaryAdapter owner;
    public final DiaryEntry entry;
    public final TextView dateText;

    // Constructor to pass values from DiaryAdapter
    public DatePickerClickListener(DiaryAdapter adapter, DiaryEntry diaryEntry, TextView textView) {
        this.owner = adapter;
        this.entry = diaryEntry;
        this.dateText = textView;
    }

    @Override
    public final void onClick(View view) {
        // Play click animation
        view.startAnimation(owner.pressAnimation);

        // Set selected date values from diary entry
        owner.selectedDay = entry.day;
        // entry.month holds 1-12, the value updateEntry stores from an "MM" format, so March (3)
        // becomes 2 here.
        owner.selectedMonth = entry.month - 1; // Month is 0-based in DatePicker
        owner.selectedYear = entry.year;

        // Open date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                owner.context,
                R.style.DialogTheme,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

                        // Show selected date in text view
                        dateText.setText(day + "/" + (month + 1) + "/" + year);
                    }
                },
                owner.selectedYear,
                owner.selectedMonth,
                owner.selectedDay
        );

        datePickerDialog.show();
    }
}
