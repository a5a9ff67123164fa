/*
 * Builds and shows the edit dialog for one diary entry. On click it copies the entry's indexes and
 * readings into the adapter's shared fields, configures the three seek bars from the adapter's
 * ranges, sets their starting positions, and only then registers change listeners that keep those
 * shared fields and the Celsius/Fahrenheit pair in step. The stored date-time string is split into
 * separate date and time texts, the fever status is filled from the Celsius value, and the date,
 * time, Update and Cancel controls each get their own listener holding the views they will read
 * later.
 */
package app.diary;

import android.app.Dialog;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.Temperatures;

import app.model.DiaryEntry;
import app.seekbar.SeekBarConfigBuilder;

import com.pulseoximeter.pulse.rate.checker.R;
import com.xw.repo.BubbleSeekBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Opens the edit dialog for the diary entry at the given position, wiring up
 * the seek bars, fever status, name and date/time fields and the Update/Cancel actions.
 */
public final class EditEntryClickListener implements View.OnClickListener {
    /**
     * Adapter whose fields act as the working copy of the entry while the dialog is open.
     */
    public final DiaryAdapter owner;
    /**
     * Index into owner.entries, fixed when the listener was made.
     */
    public final int position;

    public EditEntryClickListener(DiaryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        DiaryAdapter owner = this.owner;
        // position must still be a valid index into entries, or get throws.
        String rowId = owner.entries.get(this.position).rowId;
        // Looked up again from the same position; rowId above is the key later handed to the save
        // listener.
        final DiaryEntry entry = this.owner.entries.get(this.position);
        final Dialog dialog = new Dialog(owner.context, R.style.TransparentBackground);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_temp_entry);

        Button saveButton, cancelButton;
        final TextView feverStatus, dateView, timeView;
        final EditText nameView;
        final SeekBarConfigBuilder pulseConfig, celsiusConfig, fahrenheitConfig;

        feverStatus = (TextView) dialog.findViewById(R.id.dialog_add_temp_txt_fever_status);
        final RelativeLayout fever_status_rel = (RelativeLayout) dialog.findViewById(R.id.dialog_add_temp_rel_fever_status);
        saveButton = (Button) dialog.findViewById(R.id.dialog_add_temp_btn_continue);
        cancelButton = (Button) dialog.findViewById(R.id.dialog_add_temp_btn_cancel);
        TextView headerText = (TextView) dialog.findViewById(R.id.dialog_add_temp_txt_header);

        nameView = (EditText) dialog.findViewById(R.id.dialog_add_temp_et_name);
        nameView.setText(entry.name);
        RelativeLayout dateLayout = (RelativeLayout) dialog.findViewById(R.id.dialog_add_temp_rel_text_date);
        ImageView dateImage = (ImageView) dialog.findViewById(R.id.dialog_add_temp_img_date);
        dateView = (TextView) dialog.findViewById(R.id.dialog_add_temp_txt_date);
        RelativeLayout timeLayout = (RelativeLayout) dialog.findViewById(R.id.dialog_add_temp_rel_text_time);
        ImageView timeImage = (ImageView) dialog.findViewById(R.id.dialog_add_temp_img_time);
        timeView = (TextView) dialog.findViewById(R.id.dialog_add_temp_txt_time);
        // Header and button labels are replaced in code, so the add-entry layout reads as an
        // update dialog.
        headerText.setText("Update Entry");

        saveButton.setText("Update");
        cancelButton.setText("Cancel");

        // These are shared adapter fields that the seek bar listeners overwrite as the user drags,
        // so the entry's values must be copied in before any listener is attached.
        owner.celsiusIndex = entry.celsiusIndex;
        owner.fahrenheitIndex = entry.fahrenheitIndex;
        owner.pulseIndex = entry.pulseIndex;
        owner.celsiusValue = entry.celsiusValue;
        owner.fahrenheitValue = entry.fahrenheitValue;
        owner.pulseValue = entry.pulseValue;

        Log.e("NP Celsius Value:", String.valueOf(owner.celsiusValue));
        Log.e("NP Fahrenheit Value:", String.valueOf(owner.fahrenheitValue));
        Log.e("NP Pulse Value:", String.valueOf(owner.pulseValue));

        Typeface.create("arial_rounded_bold.ttf", Typeface.BOLD);

        final BubbleSeekBar pulseSeekBar = (BubbleSeekBar) dialog.findViewById(R.id.dialog_add_temp_bubble_seek_pulse);
        final BubbleSeekBar celsiusSeekBar = (BubbleSeekBar) dialog.findViewById(R.id.dialog_add_temp_bubble_seek_cel);
        final BubbleSeekBar fahrenheitSeekBar = (BubbleSeekBar) dialog.findViewById(R.id.dialog_add_temp_bubble_seek_fah);

        // Each bar takes its range from the adapter's min and max for it, starts at its min, and
        // the real value is applied afterwards with setProgress.
        pulseConfig = pulseSeekBar.getConfigBuilder();
        pulseConfig.min = owner.pulseMin;
        pulseConfig.progress = pulseConfig.min;
        pulseConfig.max = owner.pulseMax;
        pulseConfig.build();

        celsiusConfig = celsiusSeekBar.getConfigBuilder();
        celsiusConfig.min = owner.celsiusMin;
        celsiusConfig.progress = celsiusConfig.min;
        celsiusConfig.max = owner.celsiusMax;
        celsiusConfig.build();

        fahrenheitConfig = fahrenheitSeekBar.getConfigBuilder();
        fahrenheitConfig.min = owner.fahrenheitMin;
        fahrenheitConfig.progress = fahrenheitConfig.min;
        fahrenheitConfig.max = owner.fahrenheitMax;
        fahrenheitConfig.build();

        // fahrenheitValue is replaced by a value derived from celsiusValue, so the entry's stored
        // fahrenheitValue copied above is not what the Fahrenheit bar shows.
        owner.fahrenheitValue = Temperatures.toFahrenheit(owner.celsiusValue);

        // Progress is applied only after build, so each value is placed within the range just
        // configured, and these calls are made before this dialog registers its own listeners.
        pulseSeekBar.setProgress(owner.pulseValue);
        celsiusSeekBar.setProgress(owner.celsiusValue);
        fahrenheitSeekBar.setProgress(owner.fahrenheitValue);

        pulseSeekBar.setOnProgressChangedListener(new PulseChangeListener(owner));
        // Each temperature listener is handed the opposite bar, so dragging one moves the other.
        celsiusSeekBar.setOnProgressChangedListener(new CelsiusChangeListener(owner, fahrenheitSeekBar, feverStatus, fever_status_rel));
        fahrenheitSeekBar.setOnProgressChangedListener(new FahrenheitChangeListener(owner, celsiusSeekBar, feverStatus, fever_status_rel));

        String date = entry.dateTime;

        try {
            // Parses a 12-hour timestamp with an AM/PM marker; for example a time part of 02:30:00
            // PM is shown as "02:30 PM", because the displayed time drops the seconds.
            SimpleDateFormat sDate = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa");

            Date newDate = sDate.parse(date);

            SimpleDateFormat date_sdf = new SimpleDateFormat("dd/MM/yyyy");
            SimpleDateFormat time_sdf = new SimpleDateFormat("hh:mm aa");
            SimpleDateFormat timeFormat = new SimpleDateFormat("mm");

            String dateString = date_sdf.format(newDate);
            String timeString = time_sdf.format(newDate);
            timeFormat.format(newDate);

            Log.e("Current Date:", dateString);
            Log.e("Current Time:", timeString);
            Log.e("Current Date Time:", "");

            dateView.setText(dateString);
            timeView.setText(timeString);

        } catch (ParseException ex) {
            // If the stored text does not match the pattern, the date and time views keep whatever
            // the layout gave them and the dialog still opens.
            ex.printStackTrace();
        }

        // Uses celsiusValue as loaded from the entry, so the status matches the Celsius bar's
        // starting position.
        owner.updateFeverStatus(owner.celsiusValue, feverStatus, fever_status_rel);

        // The text area and the icon for each field get different listener classes.
        dateLayout.setOnClickListener(new DateClickListener(owner, entry, dateView));
        timeLayout.setOnClickListener(new TimePickerClickListener(owner, timeView));

        dateImage.setOnClickListener(new DatePickerClickListener(owner, entry, dateView));
        timeImage.setOnClickListener(new AnimatedTimePickerClickListener(owner, timeView));

        // The save listener reads the typed name from nameView at click time.
        saveButton.setOnClickListener(new SaveEntryClickListener(owner, nameView, rowId, dateView, timeView, dialog));
        // Cancel only dismisses; values the bars already wrote into the adapter's shared fields
        // stay in place.
        cancelButton.setOnClickListener(new DismissDialogClickListener(dialog));

        dialog.show();
    }
}
