/*
 * Form for logging one reading: body temperature in Celsius and Fahrenheit, pulse, date, time and
 * a name, with a banner ad and an info dialog. onCreate builds the option tables, restores the
 * last values and indices from default SharedPreferences, sets up the three BubbleSeekBars, fills
 * the date and time texts with the current time and then attaches listeners that each receive this
 * activity. saveEntry turns the current value fields and the date and time texts into a
 * TemperatureRecord with the next row_id and inserts it. It then writes the values and indices
 * back to preferences and hands an EntrySaveCallback to
 * InterstitialAdManager.showInterstitialThen.
 */
package com.dalvivo.pulse.oximeter.heartbeat.ui.activities;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.ads.InterstitialAdManager;
import app.temperature.TemperatureStore;

import com.pulseoximeter.pulse.rate.checker.R;
import com.xw.repo.BubbleSeekBar;

import ui.dialogs.ActionClickListener;
import ui.dialogs.NavigationClickListener;

import app.diary.DismissDialogClickListener;
import app.seekbar.SeekBarConfigBuilder;

import base.AppActionBar;
import base.BaseActivity;

import util.BodyMath;

import listeners.CalendarOpenListener;
import listeners.CelsiusSeekListener;
import listeners.DateSelectListener;
import listeners.EntrySaveCallback;
import listeners.FahrenheitSeekListener;
import listeners.NameTextWatcher;
import listeners.PulseSeekListener;
import listeners.TimeSelectListener;

import model.TemperatureRecord;

import prefs.BmiPreferences;

import util.ActivityHelper;
import util.TempStatusUtils;
import util.Temperatures;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BodyTemperatureActivity extends BaseActivity {
    /**
     * Compared with BmiPreferences.getStoredValue to choose between a formatted number and an
     * empty name field.
     */
    public static final int ZERO = 0;

    public TextView dateText;
    /**
     * Set in onCreate to the current time in dd/MM/yyy hh:mm:ss aa form; saveEntry builds its date
     * from the text views instead.
     */
    public String timestamp = "";
    public TextView timeText;

    public RelativeLayout dateButton;
    public RelativeLayout timeButton;
    /**
     * The same object as this; used as the Dialog context in onOptionsItemSelected.
     */
    public BodyTemperatureActivity activity;
    public RelativeLayout addEntryButton;
    public RelativeLayout calendarButton;
    public TemperatureStore repository;

    /**
     * Filled in onCreate; celsiusOptions and fahrenheitOptions run in parallel, so index i holds
     * the same reading in both units.
     */
    public String[] celsiusOptions;
    public String[] fahrenheitOptions;
    public String[] pulseOptions;

    public BubbleSeekBar celsiusSeekBar;
    public BubbleSeekBar fahrenheitSeekBar;
    public BubbleSeekBar pulseSeekBar;

    /**
     * Celsius bounds 33 to 42 match the 91-entry celsiusOptions table built in onCreate; the
     * Fahrenheit bar reaches 107.6, the top of fahrenheitOptions, which the Celsius bar moves it to.
     */
    public float celsiusMin = 33;
    public float celsiusMax = 42;
    public float fahrenheitMin = 1;
    public float fahrenheitMax = 107.6F;
    public float pulseMin = 1;
    public float pulseMax = 250;

    /**
     * Starting values, replaced in onCreate from preferences; saveEntry stores these fields in the
     * record, not the option strings.
     */
    public float celsiusValue = 32.2F;
    public float fahrenheitValue = 90;
    public int pulseValue = 72;

    /**
     * Positions into the option tables, loaded through TempStatusUtils. saveEntry indexes with
     * them, so celsiusIndex and fahrenheitIndex must be 0 to 90 and pulseIndex 0 to 249; otherwise
     * the lookup throws and the catch there drops the whole save.
     */
    public int celsiusIndex = 0;
    public int fahrenheitIndex = 0;
    public int pulseIndex = 0;
    public TextView feverStatusText;
    public int selectedYear;
    public int selectedMonth;
    public int selectedDay;
    public int selectedHour;
    public int selectedMinute;

    public Animation pushAnimation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.initialize(this);

        setContentView(R.layout.activity_body_temp_data);
        activity = this;
        pushAnimation =
                AnimationUtils.loadAnimation(this, R.anim.view_push);

        Toolbar mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Pulse Oximeter Tracker");
        ((TextView) findViewById(R.id.toolbar_title_1)).setText("");
        setAppToolbar(mActionBarToolbar);
        final AppActionBar ab = getAppActionBar();
        ab.hideTitle();
        ab.setHomeAsUpEnabled(true);
        getAppActionBar().showHomeButton();

        FrameLayout adContainer = (FrameLayout)
                findViewById(R.id.native_banner_ad_container);

        InterstitialAdManager adManager =
                InterstitialAdManager.getInstance((this));

        adManager.loadBanner(this, adContainer);
        // yyy formats the full year and parses the digits literally, so the format-then-parse
        // round trip below keeps the year intact.
        SimpleDateFormat format =
                new SimpleDateFormat("dd/MM/yyy hh:mm:ss aa");

        (this.repository = new TemperatureStore(this)).open();

        // Changing the covered range means changing this size and the loop's 330 offset together.
        this.celsiusOptions = new String[91];
        this.fahrenheitOptions = new String[91];

        // 33.0 to 42.0 °C in 0.1 steps, with the matching °F values
        for (int i = 0; i < this.celsiusOptions.length; i++) {
            // Dividing the integer i + 330 by 10 avoids adding 0.1 over and over and piling up
            // float error; i = 37 gives 36.7.
            float celsiusValue = ((i + 330.0F) / 10.0F);

            this.celsiusOptions[i] = String.valueOf(celsiusValue);

            // Converted, then rounded to one decimal: 36.7 gives 1.8 × 36.7 + 32 = 98.06, which
            // times 10 rounds to 981, so 98.1; the ends give 91.4 for 33.0 and 107.6 for 42.0.
            float fahrenheitValue =
                    (Math.round((9.0F / 5.0F * celsiusValue + 32.0F) * 10.0F) / 10.0F);

            this.fahrenheitOptions[i] = (String.valueOf(fahrenheitValue));
        }
        // Index i holds i + 1, so the 250 entries match the pulse bar's 1 to 250 and a pulse of 72
        // sits at index 71.
        this.pulseOptions = new String[250];
        for (int i = 0; i < pulseOptions.length; i++) {
            this.pulseOptions[i] =
                    (String.valueOf(i + 1));
        }
        this.nameInput = findViewById(R.id.add_entry_et_name);
        RelativeLayout feverView =
                (RelativeLayout) findViewById(R.id.add_temp_rel_fever_status);
        this.feverStatusText =
                (TextView) findViewById(R.id.add_temp_txt_fever_status);
        this.addEntryButton =
                (RelativeLayout) findViewById(R.id.add_temp_rel_add_entry);
        RelativeLayout calendarEntryView =
                (RelativeLayout) findViewById(R.id.add_temp_rel_cal_entry);
        this.calendarButton =
                (RelativeLayout) findViewById(R.id.add_temp_rel_open_cal);

        this.dateButton =
                (RelativeLayout) findViewById(R.id.add_temp_rel_date);
        this.dateText =
                (TextView) findViewById(R.id.add_temp_txt_date);
        this.timeButton =
                (RelativeLayout) findViewById(R.id.add_temp_rel_time);
        this.timeText =
                (TextView) findViewById(R.id.add_temp_txt_time);
        this.pulseSeekBar =
                (BubbleSeekBar) findViewById(R.id.add_temp_bubble_seek_pulse);
        this.celsiusSeekBar =
                (BubbleSeekBar) findViewById(R.id.add_temp_bubble_seek_cel);
        this.fahrenheitSeekBar =
                (BubbleSeekBar) findViewById(R.id.add_temp_bubble_seek_fah);

        // Attached before the setText near the end of onCreate, so that programmatic fill also
        // reaches the watcher.
        nameInput.addTextChangedListener(new NameTextWatcher(this));
        Typeface fontType =
                Typeface.create("arial_rounded_bold.ttf", Typeface.BOLD);
        // The index values come through TempStatusUtils; saveEntry writes them under celsius_temp,
        // fahrenheit_temp and pulse_rate.
        this.celsiusIndex = (TempStatusUtils.getCelsiusIndex(this));


        this.fahrenheitIndex = (TempStatusUtils.getFahrenheitIndex(this));


        this.pulseIndex = (TempStatusUtils.getPulseIndex(this));


        // 32.22 is used only when celsius_value has never been saved; each successful saveEntry
        // writes the key back.
        this.celsiusValue =
                (PreferenceManager.getDefaultSharedPreferences(this)
                .getFloat("celsius_value", 32.22F));


        this.fahrenheitValue =
                (PreferenceManager.getDefaultSharedPreferences(this)
                .getFloat("fahrenheit_value", 90.0F));

        this.pulseValue =
                (PreferenceManager.getDefaultSharedPreferences(this)
                .getInt("pulse_value", 72));


        // min (also the start progress) and max of each seek bar
        SeekBarConfigBuilder pulseConfig = this.pulseSeekBar.getConfigBuilder();
        // The chained assignment sets min first, then progress to that min, before build applies
        // the settings to the bar.
        pulseConfig.progress = pulseConfig.min = this.pulseMin;
        pulseConfig.max = this.pulseMax;
        pulseConfig.build();


        SeekBarConfigBuilder celsiusConfig = this.celsiusSeekBar.getConfigBuilder();
        celsiusConfig.progress = celsiusConfig.min = this.celsiusMin;
        celsiusConfig.max = this.celsiusMax;
        celsiusConfig.build();


        SeekBarConfigBuilder fahrenheitConfig = this.fahrenheitSeekBar.getConfigBuilder();
        fahrenheitConfig.progress = fahrenheitConfig.min = this.fahrenheitMin;
        fahrenheitConfig.max = this.fahrenheitMax;
        fahrenheitConfig.build();

        // Replaces the value just read from fahrenheit_value. The Fahrenheit bar starts from
        // celsiusValue in Fahrenheit.
        this.fahrenheitValue =
                Temperatures.toFahrenheit(this.celsiusValue);

        // Progress is applied before the listeners below are attached, so these calls do not reach
        // them.
        pulseSeekBar.setProgress(pulseValue);
        celsiusSeekBar.setProgress(celsiusValue);
        fahrenheitSeekBar.setProgress(fahrenheitValue);

        this.pulseSeekBar
                .setOnProgressChangedListener(new PulseSeekListener(this));
        this.celsiusSeekBar.setOnProgressChangedListener(new
                CelsiusSeekListener(this));
        this.fahrenheitSeekBar.setOnProgressChangedListener(new
                FahrenheitSeekListener(this));
        try {
            Calendar cal =
                    Calendar.getInstance();

            // Formatting and then parsing drops the milliseconds; the parsed Date feeds only the
            // date text.
            this.timestamp = (format.format(cal.getTime()));
            Date dateString =
                    format.parse(this.timestamp);
            SimpleDateFormat fmtDate =
                    (new SimpleDateFormat("dd/MM/yyyy"));
            SimpleDateFormat fmtTime =
                    (new SimpleDateFormat("hh:mm aa"));
            String strDate = fmtDate.format(dateString);
            String strTime = fmtTime.format(dateString);
            // The time text comes from a separate reading of the current time and has to keep the
            // hh:mm aa shape that saveEntry parses.
            String date = (String) android.text.format.DateFormat.format("hh:mm aaa", Calendar.getInstance().getTime());
            Log.e("Current Date Time:", this.timestamp);
            // dateText holds dd/MM/yyyy, the first half of the string saveEntry parses.
            this.dateText.setText(strDate);
            this.timeText.setText(date);
        } catch (ParseException localParseException) {
            localParseException.printStackTrace();
        }
        // A stored value of exactly 0 leaves the field empty; any other value is shown through
        // BodyMath.formatNumber.
        nameInput.setText(BmiPreferences.getStoredValue() != ZERO ? BodyMath.formatNumber(BmiPreferences.getStoredValue()) : "");

        // Each listener receives this activity, and the add-entry path leads to saveEntry.
        addEntryButton.setOnClickListener(new ActionClickListener(this, 1));
        calendarButton.setOnClickListener(new CalendarOpenListener(this));
        dateButton.setOnClickListener(new DateSelectListener(this));
        timeButton.setOnClickListener(new TimeSelectListener(this));

    }

    public EditText nameInput;

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.info_menu, menu);
        return (super.onCreateOptionsMenu(menu));
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_menu_info) {
            Dialog dialog = new Dialog(this.activity,
                    R.style.TransparentBackground);
            // It must be requested before setContentView, or the window throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_rate);

            Button yesButton = (Button) dialog.findViewById(R.id.dialog_conform_btn_yes);
            Button noButton = (Button) dialog.findViewById(R.id.dialog_conform_btn_no);
            TextView headerText =
                    (TextView) dialog.findViewById(R.id.dialog_conform_txt_header);
            TextView messageText =
                    (TextView) dialog.findViewById(R.id.dialog_conform_txt_message);
            String message = getResources().getString(R.string.app_temp_info);
            headerText.setText("Body Temperature");
            messageText.setText(message);
            yesButton.setText("OK");
            noButton.setText("Cancel");
            // Only OK stays visible; the hidden Cancel button still gets a NavigationClickListener
            // with 0.
            noButton.setVisibility(View.GONE);
            yesButton.setOnClickListener(new DismissDialogClickListener(dialog));
            noButton.setOnClickListener(new NavigationClickListener(dialog, 0));
            dialog.show();
        }
        // Both handled items still fall through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every step runs inside one try, so any failure prints a stack trace and shows no toast. If
     * insertRecord already ran when a later step fails, the row stays but the preference writes
     * and the ad step are skipped.
     */
    public final void saveEntry(String name) {
        try {
            // Reads the static helper; if none has been set, this throws and nothing is saved.
            TemperatureStore.database =
                    TemperatureStore.dbHelper.getReadableDatabase();
            // Descending order puts the highest row_id first; a highest id of 41 gives a new
            // row_id of "42".
            Cursor cursor =
                    TemperatureStore.database.rawQuery("SELECT row_id FROM body_temp_data ORDER BY row_id DESC;", null);
            int rowId = -1;
            try {
                cursor.moveToFirst();
                rowId = cursor.getInt(0);
            } catch (Exception localException1) {
                // empty table: the first row gets id 0
            }
            cursor.close();
            String row_id = String.valueOf(rowId + 1).trim();

            String cel = String.valueOf(this.celsiusOptions[this.celsiusIndex]).trim();

            String fah = String.valueOf(this.fahrenheitOptions[this.fahrenheitIndex]).trim();

            String pulse = String.valueOf(this.pulseOptions[this.pulseIndex]).trim();

            // Joins the two texts as dd/MM/yyyy hh:mm aa; if either text strays from that shape,
            // the parse below throws and the save is dropped.
            String date = this.dateText.getText().toString().trim() + " " + this.timeText.getText().toString().trim();

            SimpleDateFormat dateFormat =
                    (new SimpleDateFormat("dd/MM/yyyy"));
            SimpleDateFormat fmtDay =
                    (new SimpleDateFormat("dd"));
            SimpleDateFormat fmtMonth =
                    (new SimpleDateFormat("MM"));
            SimpleDateFormat fmtYear =
                    (new SimpleDateFormat("yyyy"));
            SimpleDateFormat fmtTime =
                    (new SimpleDateFormat("hh:mm:ss aa"));
            SimpleDateFormat fmtHour =
                    (new SimpleDateFormat("HH"));
            // A time text of "09:15 PM" becomes "09:15:00 PM" in dateTime, with hour 21.
            Date dateObj =
                    (new SimpleDateFormat("dd/MM/yyyy hh:mm aa")).parse(date);
            // Reformatting adds the seconds as 00, giving the dd/MM/yyyy hh:mm:ss aa string stored
            // as record.date.
            String dateString = dateFormat.format(dateObj);
            String timeString = fmtTime.format(dateObj);
            String strDateTime = dateString + " " + timeString;
            // Day, month, year and hour are each pulled out of the same parsed Date as separate
            // ints for the record.
            int day = Integer.parseInt(fmtDay.format(dateObj));
            // HH is the 24-hour field, so 9 AM gives 9, 9 PM gives 21 and midnight gives 0.
            int hour = Integer.parseInt(fmtHour.format(dateObj));
            int month = Integer.parseInt(fmtMonth.format(dateObj));
            int year = Integer.parseInt(fmtYear.format(dateObj));
            TemperatureRecord record = new TemperatureRecord();
            record.name = (name.trim());
            record.date = (strDateTime.trim());
            Log.e("Cel :", String.valueOf(this.celsiusValue));
            Log.e("Fah :", String.valueOf(this.fahrenheitValue));
            Log.e("Pulse :", String.valueOf(this.pulseValue));
            // The stored readings come from the value fields, not from the option strings picked
            // by index.
            record.celsius = (this.celsiusValue);
            record.fahrenheit = (this.fahrenheitValue);
            record.pulse = (this.pulseValue);

            // Stored as the string built from rowId + 1.
            record.rowId = (row_id);
            Log.e("Row ID:", row_id.trim());
            if (cel.equals("")) {
            }
            if (fah.equals("")) {
            }
            if (pulse.equals("")) {
            }
            record.name = (name.trim());
            record.day = (day);
            record.hour = (hour);
            record.month = (month);
            record.year = (year);
            // tags repeats the trimmed name.
            record.tags = (name.trim());
            this.repository.insertRecord(record);

            Log.e("Saved Data:", String.valueOf(record));
            Toast.makeText(this, "Data saved successfully!", Toast.LENGTH_SHORT).show();

            // Six separate edits, each committed synchronously; the three value keys match what
            // onCreate reads, so the next visit starts from this reading.
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit()
                    .putFloat("celsius_value", this.celsiusValue)
                    .commit();

            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit()
                    .putFloat("fahrenheit_value", this.fahrenheitValue)
                    .commit();

            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit()
                    .putInt("pulse_value", this.pulseValue)
                    .commit();

            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit()
                    .putInt("celsius_temp", this.celsiusIndex)
                    .commit();

            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit()
                    .putInt("fahrenheit_temp", this.fahrenheitIndex)
                    .commit();

            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit()
                    .putInt("pulse_rate", this.pulseIndex)
                    .commit();

            InterstitialAdManager adManager =
                    InterstitialAdManager.getInstance(this);

            // Last step, so the callback is handed over only after the record and the preferences
            // are saved.
            adManager.showInterstitialThen(new EntrySaveCallback(this));
        } catch (Exception localException2) {
            localException2.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // The toolbar home item also reaches this through onBackPressed.
        finish();
        ActivityHelper.finishWithTransition(this);
    }
}
