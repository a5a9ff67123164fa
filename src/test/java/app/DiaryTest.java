/*
 * Checks the diary of stored readings under Robolectric: what each row shows, the text a reading
 * saved without an age gets, the edit dialog with its bars and pickers, and delete confirmation.
 * Two readings are written through AppTest.store before each test, so the screen reads rows from
 * the app's own store. Changes are checked on a diary rebuilt from the intent the old one started,
 * or on a newly opened one.
 */
package app;

import static app.ReadingsTest.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.AnalyzeActivity;
import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.BodyTemperatureActivity;
import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.MyDiaryActivity;
import com.pulseoximeter.pulse.rate.checker.R;
import com.xw.repo.BubbleSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The diary: its rows, editing a row and deleting one. */
public class DiaryTest extends AppTest {

    /**
     * Dates are parsed day first, so the second reading is the later one and lists first.
     */
    @Before
    public void twoReadings() throws Exception {
        store(0, "01/03/2025 09:15:00 AM", 37.0f, 98.6f, 72, "30");
        store(1, "02/03/2025 08:30:00 PM", 38.5f, 101.3f, 90, "45");
    }

    /**
     * Assumes the recycler's first child is a group holding the rows in display order, position 0
     * at the top.
     */
    static ViewGroup row(MyDiaryActivity diary, int position) {
        return (ViewGroup) ((ViewGroup) diary.recyclerView.getChildAt(0)).getChildAt(position);
    }

    static String text(ViewGroup parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Builds a new diary from the intent the given one last started, so edits are read from fresh
     * rows.
     */
    static MyDiaryActivity reopened(MyDiaryActivity diary) {
        MyDiaryActivity next = Robolectric.buildActivity(MyDiaryActivity.class,
                shadowOf(diary).getNextStartedActivity()).setup().get();
        idle();
        return next;
    }

    /**
     * Row 0 is the age-45 reading: Celsius keeps one decimal, 101.3 °F shows as 101, the date
     * splits into day, month name and year, and the time keeps seconds and AM/PM.
     */
    @Test
    public void listsEveryReadingNewestFirst() {
        MyDiaryActivity diary = open(MyDiaryActivity.class);
        assertEquals(2, ((ViewGroup) diary.recyclerView.getChildAt(0)).getChildCount());
        ViewGroup newest = row(diary, 0);
        assertEquals("Age: 45", text(newest, R.id.diary_row_txt_name));
        assertEquals("89 - 107 bpm", text(newest, R.id.diary_row_txt_fever_status));
        assertEquals("38.5 °C", text(newest, R.id.diary_row_txt_celsius));
        assertEquals("101", text(newest, R.id.diary_row_txt_fahrenheit));
        assertEquals("90", text(newest, R.id.diary_row_txt_pulse));
        assertEquals("2", text(newest, R.id.diary_row_txt_day));
        assertEquals("March,", text(newest, R.id.diary_row_txt_month));
        assertEquals("2025", text(newest, R.id.diary_row_txt_year));
        assertEquals("08:30:00 PM", text(newest, R.id.diary_row_txt_time));
        assertEquals("Age: 30", text(row(diary, 1), R.id.diary_row_txt_name));
    }

    /**
     * A reading saved from the temperature form with no age typed lists first of three, shows
     * "Device Holder" with an empty status line, and the edit dialog offers that text as the name.
     */
    @Test
    public void aReadingSavedWithoutAnAgeIsListed() {
        open(AnalyzeActivity.class);
        BodyTemperatureActivity form = open(BodyTemperatureActivity.class);
        drag(form.celsiusSeekBar, 36.8f);
        drag(form.pulseSeekBar, 70);
        form.addEntryButton.performClick();
        idle();
        MyDiaryActivity diary = open(MyDiaryActivity.class);
        assertEquals(3, diary.entries.size());
        ViewGroup noAge = row(diary, 0);
        assertEquals("Age: Device Holder", text(noAge, R.id.diary_row_txt_name));
        assertEquals("", text(noAge, R.id.diary_row_txt_fever_status));
        assertEquals("36.8 °C", text(noAge, R.id.diary_row_txt_celsius));
        assertEquals("70", text(noAge, R.id.diary_row_txt_pulse));
        assertEquals("89 - 107 bpm", text(row(diary, 1), R.id.diary_row_txt_fever_status));
        noAge.findViewById(R.id.diary_row_rel_edit).performClick();
        EditText age = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_add_temp_et_name);
        assertEquals("Device Holder", age.getText().toString());
    }

    @Test
    public void updateWritesTheEditedValues() {
        MyDiaryActivity diary = open(MyDiaryActivity.class);
        row(diary, 0).findViewById(R.id.diary_row_rel_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("45", ((EditText) edit.findViewById(R.id.dialog_add_temp_et_name)).getText().toString());
        assertEquals("02/03/2025", ((TextView) edit.findViewById(R.id.dialog_add_temp_txt_date)).getText().toString());
        assertEquals("08:30 PM", ((TextView) edit.findViewById(R.id.dialog_add_temp_txt_time)).getText().toString());
        BubbleSeekBar celsius = edit.findViewById(R.id.dialog_add_temp_bubble_seek_cel);
        BubbleSeekBar fahrenheit = edit.findViewById(R.id.dialog_add_temp_bubble_seek_fah);
        BubbleSeekBar pulse = edit.findViewById(R.id.dialog_add_temp_bubble_seek_pulse);
        // Delta 0: the bars open at exactly the stored 38.5 and 90.
        assertEquals(38.5f, celsius.getProgressFloat(), 0f);
        assertEquals(90f, pulse.getProgressFloat(), 0f);

        drag(celsius, 37.2f);
        // The Fahrenheit bar follows Celsius: 37.2 x 9 / 5 + 32 = 98.96 lands on 99.0, and 37.2
        // counts as Normal.
        assertEquals(99.0f, fahrenheit.getProgressFloat(), 0f);
        assertEquals("Normal", ((TextView) edit.findViewById(R.id.dialog_add_temp_txt_fever_status)).getText().toString());
        drag(pulse, 75);
        edit.findViewById(R.id.dialog_add_temp_rel_text_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's month is zero-based, so 3 is April, as the reopened row shows.
        picker.updateDate(2025, 3, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TextView time = edit.findViewById(R.id.dialog_add_temp_txt_time);
        // Both the clock icon and the time text open the picker; the later pick wins, and hour 12
        // in 24-hour form shows as PM.
        pickTime(edit.findViewById(R.id.dialog_add_temp_img_time), 12, 45);
        assertEquals("12:45 PM", time.getText().toString());
        pickTime(edit.findViewById(R.id.dialog_add_temp_rel_text_time), 12, 30);
        assertEquals("12:30 PM", time.getText().toString());
        edit.findViewById(R.id.dialog_add_temp_btn_continue).performClick();
        assertEquals("Data updated successfully!", ShadowToast.getTextOfLatestToast());

        // Moved to April, the edited reading is the newest and stays at row 0; its saved time
        // gains ":00" seconds.
        ViewGroup updated = row(reopened(diary), 0);
        assertEquals("37.2 °C", text(updated, R.id.diary_row_txt_celsius));
        assertEquals("99", text(updated, R.id.diary_row_txt_fahrenheit));
        assertEquals("75", text(updated, R.id.diary_row_txt_pulse));
        assertEquals("10", text(updated, R.id.diary_row_txt_day));
        assertEquals("April,", text(updated, R.id.diary_row_txt_month));
        assertEquals("12:30:00 PM", text(updated, R.id.diary_row_txt_time));
    }

    /**
     * Clicks a view that opens a time picker, sets a 24-hour time and confirms; idling lets the
     * dialog's time text update.
     */
    static void pickTime(View opener, int hour, int minute) {
        opener.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * A one-space name counts as empty: a toast asks for a name, the dialog still closes, no diary
     * is started, and a fresh diary shows the stored pulse 90, not the dragged 60.
     */
    @Test
    public void updateWithoutANameChangesNothing() {
        MyDiaryActivity diary = open(MyDiaryActivity.class);
        row(diary, 0).findViewById(R.id.diary_row_rel_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.dialog_add_temp_et_name)).setText(" ");
        drag((BubbleSeekBar) edit.findViewById(R.id.dialog_add_temp_bubble_seek_pulse), 60);
        edit.findViewById(R.id.dialog_add_temp_btn_continue).performClick();
        assertEquals("Please enter name!", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isShowing());
        assertEquals(null, shadowOf(diary).getNextStartedActivity());
        assertEquals("90", text(row(open(MyDiaryActivity.class), 0), R.id.diary_row_txt_pulse));
    }

    /**
     * Answering no deletes nothing, so the same row is clicked again; yes then removes the top
     * reading, age 45, leaving only age 30.
     */
    @Test
    public void deleteAsksFirst() {
        MyDiaryActivity diary = open(MyDiaryActivity.class);
        row(diary, 0).findViewById(R.id.diary_row_rel_delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.dialog_conform_btn_no).performClick();
        assertFalse(ask.isShowing());
        assertEquals(2, open(MyDiaryActivity.class).entries.size());

        row(diary, 0).findViewById(R.id.diary_row_rel_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_conform_btn_yes).performClick();
        // Lets the deletion's posted work finish before the diary is rebuilt from its started
        // intent.
        idle();
        MyDiaryActivity reloaded = reopened(diary);
        assertEquals(1, reloaded.entries.size());
        assertEquals("Age: 30", text(row(reloaded, 0), R.id.diary_row_txt_name));
    }
}
