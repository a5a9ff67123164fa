/*
 * Checks three model pieces under Robolectric's application: the static BmiPreferences accessors
 * and the shared-preferences file behind them, the BodyMath unit conversions and calorie and
 * body-fat formulas, and TemperatureStore's insert, load, update and fever bands. Tests expect to
 * start from defaults and an empty store, so they rely on getting a fresh application each time.
 * The record helper builds a fully filled TemperatureRecord for the store test to write.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.model.DiaryEntry;
import app.temperature.TemperatureStore;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import model.TemperatureRecord;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import prefs.BmiPreferences;
import util.BodyMath;

/** Preferences, the body formulas and the readings store. */
public class ModelTest extends AppTest {

    @Test
    public void preferencesStartAtTheirDefaultsAndKeepValuesInThePrefFile() throws Exception {
        // With nothing stored, the defaults are kg, cm, male, BMI mode, age 0 and activity level
        // 2.
        assertTrue(BmiPreferences.isWeightInKg());
        assertTrue(BmiPreferences.isHeightInCm());
        assertTrue(BmiPreferences.isMale());
        assertTrue(BmiPreferences.isUsingBmi());
        assertEquals(0, BmiPreferences.getAge());
        assertEquals(2, BmiPreferences.getActivityLevel());

        // The setters write to the preferences file named "pref"; the test then writes the
        // activity key itself to show that getActivityLevel reads that same file and key.
        BmiPreferences.setWeightInKg(false);
        BmiPreferences.setHeightInch(7);
        BmiPreferences.setWeight(150.5f);
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("pref", 0).edit().putInt("IS_ACTIVITY_GOAL_calculation", 5).commit();
        assertEquals(5, BmiPreferences.getActivityLevel());
        // Reads the XML that Android keeps under shared_prefs to confirm that the weight and the
        // inch value were saved; the int shows up quoted because it is an attribute value.
        String file = new String(Files.readAllBytes(new File(context.getDataDir(), "shared_prefs/pref.xml").toPath()));
        assertTrue(file.contains("150.5"));
        assertTrue(file.contains("\"7\""));
        assertFalse(BmiPreferences.isWeightInKg());
    }

    @Test
    public void bodyMathConvertsAndFormats() {
        // A whole number loses its fraction (40 gives "40"), and 22.857 is cut to one decimal,
        // "22.9".
        assertEquals("40", BodyMath.formatNumber(40));
        assertEquals("22.9", BodyMath.formatNumber(22.857));
        // 2.345 has no exact double form, yet it is expected to round up to 2.35 at two decimals.
        assertEquals(2.35, BodyMath.round(2.345, 2), 1e-9);
        // 5 ft is 152.4 cm and 10 in is 25.4 cm, 177.8 in total.
        assertEquals(177.8, BodyMath.feetToCm(5) + BodyMath.inchToCm(10), 1e-9);
        // 175 / 30.48 ≈ 5.741 ft.
        assertEquals(5.741, BodyMath.cmToFeet(175), 1e-3);
        // 154.32 lb × 0.4536 is just under 70 kg, hence the 0.01 tolerance.
        assertEquals(70.0, BodyMath.lbToKg(154.32), 0.01);
        assertEquals(1.75, BodyMath.cmToMeter(175), 1e-9);
    }

    @Test
    public void calorieRulesFollowSexAndActivity() {
        // Mifflin-St Jeor: 10 x 60 + 6.25 x 165 - 5 x 30 - 161 for a woman.
        double bmr = BodyMath.calculateBmr(false, 60, 165, 30);
        // 600 + 1031.25 - 150 - 161 = 1320.25.
        assertEquals(1320.25, bmr, 1e-9);
        // Activity levels 1 to 5 multiply the BMR by 1.2 up to 1.9.
        double[] factors = {1.2, 1.375, 1.55, 1.725, 1.9};
        for (int level = 1; level <= 5; level++) {
            assertEquals(bmr * factors[level - 1], BodyMath.maintenanceCalories(bmr, level), 1e-9);
        }
        // From 2000, weight loss gives 1500; fast loss gives 1200 for the false case and 1500 for
        // the true case, so the expected result depends on the sex flag.
        assertEquals(1500, BodyMath.weightLossCalories(false, 2000), 1e-9);
        assertEquals(1200, BodyMath.fastWeightLossCalories(false, 2000), 1e-9);
        assertEquals(1500, BodyMath.fastWeightLossCalories(true, 2000), 1e-9);
    }

    @Test
    public void bodyFatMeasurementsInInchesMatchCentimetres() {
        // The first call uses centimetres and the second the same lengths divided by 2.54, and
        // both must agree, so changing units only converts the inputs.
        double cm = BodyMath.bodyFatFromMeasurements(true, false, 33, 76, 97, 165);
        double inches = BodyMath.bodyFatFromMeasurements(false, false, 33 / 2.54, 76 / 2.54, 97 / 2.54, 165);
        assertEquals(cm, inches, 1e-9);
        assertEquals(28.4, cm, 0.1);
        // The case with both flags true is given hip 0 and still gives 16.9.
        assertEquals(16.9, BodyMath.bodyFatFromMeasurements(true, true, 38, 85, 0, 175), 0.1);
    }

    /**
     * Every field is set, including the full date string and the split day, month, year and hour
     * fields, and name and tags are both "30".
     */
    static TemperatureRecord record(String rowId, float celsius) {
        TemperatureRecord record = new TemperatureRecord();
        record.rowId = rowId;
        record.name = "30";
        record.tags = "30";
        record.date = "05/01/2025 09:15:00 PM";
        record.celsius = celsius;
        record.fahrenheit = 99.9f;
        record.pulse = 80.7f;
        record.day = 5;
        record.month = 1;
        record.year = 2025;
        record.hour = 9;
        return record;
    }

    @Test
    public void aStoredReadingLoadsBackAndUpdates() {
        // open() returns the store itself, so the chain keeps the opened instance.
        TemperatureStore store = new TemperatureStore(RuntimeEnvironment.getApplication()).open();
        // The first insert returns 0 here; the next one reuses rowId "0".
        assertEquals(0, store.insertRecord(record("0", 37.7f)));
        // A second row under the same id is ignored.
        assertEquals(-1, store.insertRecord(record("0", 36.0f)));
        List<DiaryEntry> rows = store.loadRecords();
        assertEquals(1, rows.size());
        DiaryEntry entry = rows.get(0);
        assertEquals("0", entry.rowId);
        assertEquals("30", entry.name);
        // Loaded values come back as strings: Celsius to one decimal, and pulse 80.7 as "80", so
        // the pulse is cut to a whole number rather than rounded.
        assertEquals("37.7", entry.celsius);
        assertEquals("99.9", entry.fahrenheit);
        assertEquals("80", entry.pulse);
        assertEquals(37.7f, entry.celsiusValue, 0f);
        // The stored timestamp is split at the space into date and time, and month 1 gives
        // "January".
        assertEquals("05/01/2025", entry.date);
        assertEquals("09:15:00 PM", entry.time);
        assertEquals("January", entry.monthName);
        assertEquals(5, entry.day);

        // After loading, entry.date holds only the day part, so it is set back to dateTime before
        // the update writes it.
        entry.celsiusValue = 38.4f;
        entry.name = "31";
        entry.date = entry.dateTime;
        // One row changes, and on reload the Celsius string is built again from celsiusValue as
        // "38.4".
        assertEquals(1, store.updateRecord(0, entry));
        DiaryEntry updated = (DiaryEntry) store.loadRecords().get(0);
        assertEquals("38.4", updated.celsius);
        assertEquals("31", updated.name);
    }

    @Test
    public void feverBandsIncludeTheirUpperBounds() {
        // classifyTemperature works without open(). Each band includes its top: 37.5 is still
        // Normal and 38.3 still Fever, below 35 is Hypothermia, and 35.5 falls in no band and
        // gives the empty string.
        TemperatureStore store = new TemperatureStore(RuntimeEnvironment.getApplication());
        assertEquals("Normal", store.classifyTemperature(36.5f));
        assertEquals("Normal", store.classifyTemperature(37.5f));
        assertEquals("Fever", store.classifyTemperature(37.6f));
        assertEquals("Fever", store.classifyTemperature(38.3f));
        assertEquals("High Fever", store.classifyTemperature(38.4f));
        assertEquals("Hypothermia", store.classifyTemperature(34.9f));
        assertEquals("", store.classifyTemperature(35.5f));
    }
}
