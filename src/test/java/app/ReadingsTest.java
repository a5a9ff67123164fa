/*
 * Drives the screens end to end under Robolectric: the home screen, the temperature form with its
 * linked seek bars and date and time pickers, the readings list, the form's info dialog and the
 * home screen's back handling. Screens start through the inherited open and clickOpens, and a
 * saved reading goes through TemperatureStore, whose static database field the connection test
 * inspects. drag imitates a user move by calling the seek bar's change listener directly.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.temperature.TemperatureStore;

import com.dalvivo.pulse.oximeter.heartbeat.bmi.Activity.DialogActivity;
import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.AnalyzeActivity;
import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.AnalyzeDataActivity;
import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.BodyTemperatureActivity;
import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.MyDiaryActivity;
import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.StatisticsActivity;
import com.pulseoximeter.pulse.rate.checker.R;
import com.xw.repo.BubbleSeekBar;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home screen, the add-a-reading form and the readings list. */
public class ReadingsTest extends AppTest {

    /**
     * Progress counts tenths from the bar's min, so for a bar starting at 30, 37.7 becomes 77;
     * Math.round absorbs float error such as 76.9999.
     */
    static void drag(BubbleSeekBar bar, float value) {
        float min = bar.getConfigBuilder().min;
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, Math.round((value - min) * 10), true);
    }

    static TextView rowText(ViewGroup row, int id) {
        return row.findViewById(id);
    }

    @Test
    public void aSavedReadingShowsOnHomeAndInTheReadingsList() {
        AnalyzeActivity home = open(AnalyzeActivity.class);
        // clickOpens returns the started activity, here the form reached from the simulator card.
        BodyTemperatureActivity form = clickOpens(home, home.simulatorCard, BodyTemperatureActivity.class);

        // 37.7 × 1.8 + 32 = 99.86, which appears on the Fahrenheit bar as 99.9, and 37.7 counts as
        // Fever.
        drag(form.celsiusSeekBar, 37.7f);
        assertEquals(99.9f, form.fahrenheitSeekBar.getProgressFloat(), 0f);
        assertEquals("Fever", form.feverStatusText.getText().toString());
        drag(form.pulseSeekBar, 80);
        form.nameInput.setText("30");

        // Months in the picker start at zero, so 0 is January, and 21:15 is shown as "09:15 PM".
        form.dateButton.performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(2025, 0, 5);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's click callback run on the main looper before the text views are
        // read.
        idle();
        form.timeButton.performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(21, 15);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("05/01/2025", form.dateText.getText().toString());
        assertEquals("09:15 PM", form.timeText.getText().toString());

        // Saving shows a toast and finishes the form, so the home screen is opened again to check
        // that it reads the stored row.
        form.addEntryButton.performClick();
        idle();
        assertEquals("Data saved successfully!", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        AnalyzeActivity back = open(AnalyzeActivity.class);
        assertEquals("37.7", back.celsiusText.getText().toString());
        assertEquals("99.9", back.fahrenheitText.getText().toString());
        assertEquals("80", back.pulseText.getText().toString());
        assertEquals(80, back.pulseProgress.getProgress());

        AnalyzeDataActivity list = clickOpens(back, back.fahrenheitStatCard, AnalyzeDataActivity.class);
        // The RecyclerView's first child is a ViewGroup that holds the rows, so each row sits one
        // level deeper.
        ViewGroup rows = (ViewGroup) list.recyclerView.getChildAt(0);
        assertEquals(1, rows.getChildCount());
        ViewGroup row = (ViewGroup) rows.getChildAt(0);
        // The list shows the date as day-month-year without padding and rounds 99.9 °F to "100".
        assertEquals("5-1-2025", rowText(row, R.id.analyze_row_txt_date).getText().toString());
        assertEquals("37.7", rowText(row, R.id.analyze_row_txt_cel).getText().toString());
        assertEquals("100", rowText(row, R.id.analyze_row_txt_fah).getText().toString());
        assertEquals("80", rowText(row, R.id.analyze_row_txt_pulse).getText().toString());
        assertEquals(View.GONE, list.emptyLabel.getVisibility());
    }

    @Test
    public void theFahrenheitBarMovesCelsiusAndItsStatus() {
        open(AnalyzeActivity.class);
        BodyTemperatureActivity form = open(BodyTemperatureActivity.class);
        // 98.6 °F is exactly 37.0 °C, which is Normal.
        drag(form.fahrenheitSeekBar, 98.6f);
        assertEquals(37.0f, form.celsiusSeekBar.getProgressFloat(), 0f);
        assertEquals("Normal", form.feverStatusText.getText().toString());
        drag(form.celsiusSeekBar, 34.0f);
        assertEquals("Hypothermia", form.feverStatusText.getText().toString());
        // 35.5 has no named status: the last one stays.
        drag(form.celsiusSeekBar, 35.5f);
        assertEquals("Hypothermia", form.feverStatusText.getText().toString());
        // The Fahrenheit bar's end is 42 °C.
        shadowOf(form.fahrenheitSeekBar).getOnSeekBarChangeListener().onProgressChanged(form.fahrenheitSeekBar, form.fahrenheitSeekBar.getMax(), true);
        // (107.6 - 32) / 1.8 = 42.0, so the Celsius bar lands exactly on its top value.
        assertEquals(107.6f, form.fahrenheitSeekBar.getProgressFloat(), 0f);
        assertEquals(42.0f, form.celsiusSeekBar.getProgressFloat(), 0f);
        assertEquals("High Fever", form.feverStatusText.getText().toString());
    }

    @Test
    public void aScreenOpeningTheStoreClosesTheConnectionItReplaces() {
        // Each screen that opens the store replaces TemperatureStore.database, and the test
        // expects the replaced connection to be closed, so only the newest stays open.
        open(AnalyzeActivity.class);
        SQLiteDatabase first = TemperatureStore.database;
        open(AnalyzeActivity.class);
        assertFalse(first.isOpen());
        SQLiteDatabase second = TemperatureStore.database;
        open(MyDiaryActivity.class);
        assertFalse(second.isOpen());
        assertTrue(TemperatureStore.database.isOpen());
    }

    @Test
    public void theReadingsListSaysSoWhenNothingIsStored() {
        // With no rows the empty label shows and no adapter is set at all.
        AnalyzeDataActivity list = open(AnalyzeDataActivity.class);
        assertEquals(View.VISIBLE, list.emptyLabel.getVisibility());
        assertEquals(null, list.recyclerView.getAdapter());
    }

    @Test
    public void eachHomeTileOpensItsScreen() {
        // Every click starts from the same home instance; the last step checks that the form's
        // calendar button leads to the diary.
        AnalyzeActivity home = open(AnalyzeActivity.class);
        clickOpens(home, home.statisticsCard, StatisticsActivity.class);
        clickOpens(home, home.findViewById(R.id.start_rel_diary), MyDiaryActivity.class);
        clickOpens(home, home.pulseStatCard, AnalyzeDataActivity.class);
        clickOpens(home, home.findViewById(R.id.start_rel_bmi), DialogActivity.class);
        BodyTemperatureActivity form = clickOpens(home, home.simulatorCard, BodyTemperatureActivity.class);
        clickOpens(form, form.calendarButton, MyDiaryActivity.class);
    }

    @Test
    public void theFormsInfoDialogClosesWithOk() {
        open(AnalyzeActivity.class);
        BodyTemperatureActivity form = open(BodyTemperatureActivity.class);
        // The info menu item opens a dialog showing the app_temp_info string, and its yes button
        // dismisses it.
        shadowOf(form).clickMenuItem(R.id.action_menu_info);
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals(form.getString(R.string.app_temp_info),
                ((TextView) info.findViewById(R.id.dialog_conform_txt_message)).getText().toString());
        info.findViewById(R.id.dialog_conform_btn_yes).performClick();
        assertFalse(info.isShowing());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        // A first back press shows a toast and keeps the screen; after 2000 ms idle that window
        // has passed, so the next press shows only a second toast, and a third one straight after
        // finishes the screen.
        AnalyzeActivity home = open(AnalyzeActivity.class);
        home.onBackPressed();
        assertEquals("Tab again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        home.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
