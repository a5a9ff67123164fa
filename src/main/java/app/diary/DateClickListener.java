package app.diary;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import app.model.DiaryEntry;

import com.pulseoximeter.pulse.rate.checker.R;

import java.text.SimpleDateFormat;

/**
 * Listener for clicks on the date field of the edit dialog.
 * Shows a date picker starting at the entry's date and writes the chosen date into the date text.
 */
public final class DateClickListener implements View.OnClickListener {
    public final DiaryAdapter owner;
    public final DiaryEntry entry;
    public final TextView dateView;

    public DateClickListener(DiaryAdapter owner, DiaryEntry entry, TextView dateView) {
        this.owner = owner;
        this.entry = entry;
        this.dateView = dateView;
    }

    @Override
    public void onClick(View v) {
        DiaryAdapter owner = this.owner;
        DiaryEntry entry = this.entry;
        owner.selectedDay = entry.day;
        // DiaryEntry months are 1-based while DatePickerDialog expects 0-based months, so one is
        // subtracted here and added back in onDateSet.
        owner.selectedMonth = entry.month - 1;
        owner.selectedYear = entry.year;
        TextView dateView = this.dateView;
        final TextView textView = dateView;
        new DatePickerDialog(owner.context, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                new SimpleDateFormat("dd/MM/yyyy");
                // Day and month are not zero-padded (day 5 and month 3 give "5/3/" plus the year),
                // unlike the dd/MM/yyyy text the dialog first shows. Only the text view changes,
                // not the entry or the selected fields.
                textView.setText(day + "/" + (month + 1) + "/" + year);
            }
        }, owner.selectedYear, owner.selectedMonth, owner.selectedDay).show();
    }
}
