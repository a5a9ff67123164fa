/*
 * Backs a RecyclerView of saved diary readings. Each row shows an entry's age, temperatures,
 * pulse, date and time, plus a pulse range worked out from the age, and carries edit and delete
 * handlers built from the adapter and the row position. The adapter also holds state shared with
 * its click listeners: the date and time parts that set each picker's starting value, and the
 * value indexes read when saving. updateEntry builds a replacement DiaryEntry from the edit form
 * and writes it through the TemperatureStore opened in the constructor, then restartDiary
 * relaunches MyDiaryActivity.
 */
package app.diary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.temperature.TemperatureStore;

import com.pulseoximeter.pulse.rate.checker.R;
import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.MyDiaryActivity;

import prefs.BmiPreferences;
import app.model.DiaryEntry;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class DiaryAdapter extends RecyclerView.Adapter {
    /**
     * These are picker starting values, written by the date and time click listeners just before
     * they open a dialog. selectedMonth is 0-based, as DatePicker expects.
     */
    public int selectedDay;
    public int selectedHour;
    public int selectedMinute;
    public int selectedMonth;
    public int selectedYear;
    public float pulseValue = 72.0f;
    /**
     * celsiusIndex, fahrenheitIndex and pulseIndex index MyDiaryActivity's value arrays in
     * updateEntry. An index outside its array throws there, and the outer catch then skips the
     * save.
     */
    public int celsiusIndex = 0;
    public float celsiusValue = 37.0f;
    public float fahrenheitValue = 0.0f;
    public float pulseMin = 1.0f;
    public int fahrenheitIndex = 0;
    public float pulseMax = 250.0f;
    public float celsiusMin = 33.0f;
    public float celsiusMax = 42.0f;
    public float fahrenheitMin = 91.0f;
    public float fahrenheitMax = 108.0f;
    public int pulseIndex = 0;
    /**
     * Must be an Activity, because restartDiary casts it to call overridePendingTransition.
     */
    public Context context;
    public List<DiaryEntry> entries;
    public Animation pressAnimation;
    public TemperatureStore database;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DiaryViewHolder holder = (DiaryViewHolder) viewHolder;

        DiaryEntry entry = this.entries.get(position);

        // Clean and get values
        String name = entry.name.trim();
        String celsius = entry.celsius.trim();
        Float.parseFloat(celsius);
        // Math.round on the parsed float gives the nearest int, so "98.6" shows as 99.
        int fahrenheitRounded = Math.round(Float.parseFloat(entry.fahrenheit.trim()));
        String pulse = entry.pulse.trim();

        // Get date and time from diary entry
        Objects.requireNonNull(entry.date);
        String day = String.valueOf(entry.day).trim();
        Objects.requireNonNull(String.valueOf(entry.month));
        String year = String.valueOf(entry.year).trim();
        String monthName = entry.monthName.trim();
        String time = entry.time.trim();

        holder.nameText.setText("Age: " + name);

        // Get age and calculate pulse range
        TextView pulseRangeText = holder.feverStatusText;
        StringBuilder rangeBuilder = new StringBuilder();
        // entry.age is the age as an integer string. A reading saved without one (the form's
        // "Device Holder") has no age to work a range out from, so its range is left empty.
        try {
            int age = Integer.parseInt(name);
            double ageValue;
            double rate;
            double scale;
            // The sex stored in BmiPreferences picks the curve constants. For a male aged 30:
            // ageValue = -74.3 and the exponent is -2.452, so e^-2.452 ≈ 0.0861 and the base is
            // 203.7 / 1.0861 ≈ 187.5. Fifty and sixty percent of that, formatted with %.0f, give
            // "94 - 113 bpm".
            if (BmiPreferences.isMale()) {
                double d1 = (double) age;
                Double.isNaN(d1);
                ageValue = d1 - 104.3d;
                rate = 0.033d;
                scale = 203.7d;
            } else {
                // For a female aged 30 the exponent is (30 - 107.5) * 0.0453 ≈ -3.511 and the base
                // is 190.2 / 1.0299 ≈ 184.7, shown as "92 - 111 bpm".
                double d2 = (double) age;
                Double.isNaN(d2);
                ageValue = d2 - 107.5d;
                rate = 0.0453d;
                scale = 190.2d;
            }
            // Use exponential formula to calculate base pulse
            double pulseRaw = scale / (Math.pow(2.718281828459045d, ageValue * rate) + 1.0d);
            // Range shown is 50% to 60% of base pulse
            pulseRangeText.setText(rangeBuilder.append(String.format(Locale.getDefault(), "%.0f - %.0f",
                    pulseRaw * 0.5d, 0.6d * pulseRaw)).append(" bpm").toString());
        } catch (NumberFormatException noAge) {
            // Holders are reused, so the text must be cleared here; otherwise a recycled row would
            // keep the previous entry's range.
            pulseRangeText.setText("");
        }

        // Set remaining data to views
        holder.celsiusText.setText(celsius + this.context.getResources().getString(R.string.lbl_deg_celsius));
        holder.fahrenheitText.setText("" + fahrenheitRounded);
        holder.pulseText.setText(pulse);
        holder.dayText.setText(day);
        holder.monthText.setText(monthName + ",");
        holder.yearText.setText(year);
        holder.timeText.setText(time);

        // Set button actions
        holder.editButton.setOnClickListener(new EditEntryClickListener(this, position));
        holder.deleteButton.setOnClickListener(new DeleteRowClickListener(this, position));
    }

    /**
     * rowId must be a decimal integer string, dateInput text like "5/3/2024" and timeInput text
     * like "02:30 PM". Any exception before updateRecord, such as a bad row id or a failed parse,
     * is caught at the end and printed, and the toast and restart are skipped.
     */
    public final void updateEntry(String rowId, EditText ageInput, TextView dateInput, TextView timeInput) {
        try {
            // Get input values
            String name = ageInput.getText().toString().trim();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());

            // Get updated temperature & pulse
            String celsius = String.valueOf(MyDiaryActivity.celsiusValues[this.celsiusIndex]);
            String fahrenheit = String.valueOf(MyDiaryActivity.fahrenheitValues[this.fahrenheitIndex]);
            String pulse = String.valueOf(MyDiaryActivity.numberValues[this.pulseIndex]);
            String fullDate = dateInput.getText().toString().trim() + " " + timeInput.getText().toString().trim();

            // Format and parse date and time
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
            SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss aa");
            SimpleDateFormat hourFormat = new SimpleDateFormat("HH");

            // "5/3/2024 02:30 PM" parses to March 5, 2024 at 14:30 local time. finalDate then
            // becomes "05/03/2024 02:30:00 PM", with day, month and year 5, 3 and 2024. The AM/PM
            // marker is matched in the default locale.
            Date parsedDate = new SimpleDateFormat("dd/MM/yyy hh:mm aa").parse(fullDate);
            String finalDate = dateFormat.format(parsedDate) + " " + timeFormat.format(parsedDate);
            int day = Integer.parseInt(dayFormat.format(parsedDate));
            // month comes from "MM", so it is stored as 1-12; DatePickerClickListener converts it
            // back to a 0-based picker month.
            int month = Integer.parseInt(monthFormat.format(parsedDate));
            int year = Integer.parseInt(yearFormat.format(parsedDate));
            // This is the 24-hour clock value (00-23). For example, 2 PM stores 14.
            int hour = Integer.parseInt(hourFormat.format(parsedDate));

            // Update diary entry
            DiaryEntry updatedEntry = new DiaryEntry();
            updatedEntry.rowId = rowId;
            Log.e("Row ID:", rowId.trim());
            updatedEntry.name = name.trim();
            updatedEntry.date = finalDate.trim();
            updatedEntry.celsius = celsius;
            updatedEntry.fahrenheit = fahrenheit;
            updatedEntry.pulse = pulse;
            updatedEntry.celsiusValue = this.celsiusValue;
            updatedEntry.fahrenheitValue = this.fahrenheitValue;
            updatedEntry.pulseValue = this.pulseValue;
            updatedEntry.day = day;
            updatedEntry.month = month;
            updatedEntry.year = year;
            updatedEntry.hour = hour;

            // Format update date string and set
            try {
                SimpleDateFormat fullFormatter = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a");
                Date fullDateObj = fullFormatter.parse(fullDate);
                DateFormat datePart = new SimpleDateFormat("dd/MM/yyyy");
                DateFormat timePart = new SimpleDateFormat("hh:mm:ss a");

                updatedEntry.date = datePart.format(fullDateObj).trim();
                updatedEntry.time = timePart.format(fullDateObj).trim();
            } catch (ParseException parseException) {
                parseException.printStackTrace();
            }

            // Update entry in database
            this.database.updateRecord(Integer.parseInt(rowId), updatedEntry);

            // Clean fields and show success message
            ageInput.setText("");
            Toast.makeText(context, "Data updated successfully!", Toast.LENGTH_SHORT).show();

            // Restart activity to show updated list
            restartDiary();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DiaryAdapter(List<DiaryEntry> entries, Context context) {
        this.entries = entries;
        this.context = context;
        // Load animation when clicking
        Animation load_anim = AnimationUtils.loadAnimation(context, R.anim.view_push);
        this.pressAnimation = load_anim;
        // Open database
        TemperatureStore temperatureStore = new TemperatureStore(this.context);
        this.database = temperatureStore;
        // The store is opened once here and stays open for updateEntry's writes.
        temperatureStore.open();
    }

    @Override
    public final int getItemCount() {
        return this.entries.size();
    }

    @Override
    public final void c() {
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // Inflate row_temp_diary.xml for each item in list
        return new DiaryViewHolder(LayoutInflater.from(this.context).inflate(R.layout.row_temp_diary, null));
    }

    public final void restartDiary() {
        // MyDiaryActivity.instance is a static reference. Finishing it first keeps a second diary
        // screen from being stacked on top of the old one.
        Activity activity = MyDiaryActivity.instance;
        if (activity != null) {
            activity.finish();
        }
        // Passing 0, 0 turns off the enter and exit animations, so the restart looks like an
        // in-place refresh.
        this.context.startActivity(new Intent(this.context, MyDiaryActivity.class));
        ((Activity) this.context).overridePendingTransition(0, 0);
    }

    /**
     * Maps a Celsius body temperature to a status label and background: 36.5-37.5 is Normal, above
     * 37.5 up to 38.3 is Fever, above 38.3 is High Fever, and below 35.0 is Hypothermia. Values
     * from 35.0 up to just under 36.5, and NaN, match no branch and return with both views
     * unchanged.
     */
    public final void updateFeverStatus(float bodytemp, TextView txtStatus, RelativeLayout relFeverStatus) {
        int background;
        // bodytemp is widened to double for the 37.5d and 38.3d checks. 38.3f widens to about
        // 38.2999992, so it still counts as Fever.
        if (bodytemp >= 36.5f && bodytemp <= 37.5d) {
            txtStatus.setText("Normal");
            background = R.drawable.rel_normal_bg;
        } else if (bodytemp > 37.5f && bodytemp <= 38.3d) {
            txtStatus.setText("Fever");
            background = R.drawable.rel_fever_bg;
        } else if (bodytemp > 38.3f) {
            txtStatus.setText("High Fever");
            background = R.drawable.rel_high_fever_bg;
        } else {
            if (!(bodytemp < 35.0f)) {
                return;
            }
            txtStatus.setText("Hypothermia");
            background = R.drawable.rel_hypothermia_bg;
        }
        relFeverStatus.setBackgroundResource(background);
    }

    public static final class DiaryViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView celsiusText;
        public TextView fahrenheitText;
        public TextView pulseText;
        public TextView dayText;
        public TextView monthText;
        public TextView yearText;
        public TextView timeText;
        public TextView feverStatusText;
        public RelativeLayout editButton;
        public RelativeLayout deleteButton;

        public DiaryViewHolder(View view) {
            super(view);
            // Initialize each UI view from the row layout
            this.nameText = (TextView) view.findViewById(R.id.diary_row_txt_name);
            this.celsiusText = (TextView) view.findViewById(R.id.diary_row_txt_celsius);
            this.fahrenheitText = (TextView) view.findViewById(R.id.diary_row_txt_fahrenheit);
            this.pulseText = (TextView) view.findViewById(R.id.diary_row_txt_pulse);
            this.dayText = (TextView) view.findViewById(R.id.diary_row_txt_day);
            this.monthText = (TextView) view.findViewById(R.id.diary_row_txt_month);
            this.yearText = (TextView) view.findViewById(R.id.diary_row_txt_year);
            this.timeText = (TextView) view.findViewById(R.id.diary_row_txt_time);
            this.editButton = (RelativeLayout) view.findViewById(R.id.diary_row_rel_edit);
            this.deleteButton = (RelativeLayout) view.findViewById(R.id.diary_row_rel_delete);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.diary_row_rel_fever_status);
            this.feverStatusText = (TextView) view.findViewById(R.id.diary_row_txt_fever_status);
        }
    }
}
