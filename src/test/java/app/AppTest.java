package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.ads.InterstitialAdManager;
import app.temperature.TemperatureStore;

import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.MyDiaryActivity;

import model.TemperatureRecord;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Runs the app's screens as a user reaches them. The app keeps shared state in statics, which
 * outlive one test in Robolectric's sandbox, so each test starts from a fresh process's values.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void freshProcess() {
        InterstitialAdManager.instance = null;
        TemperatureStore.dbHelper = null;
        TemperatureStore.database = null;
        MyDiaryActivity.instance = null;
        MyDiaryActivity.celsiusValues = null;
        MyDiaryActivity.fahrenheitValues = null;
        MyDiaryActivity.numberValues = null;
        // Background tasks run at once, so their results are on the main looper when it idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    /** Clicks the view and opens the screen the click started, which must be of the given class. */
    public static <T extends Activity> T clickOpens(Activity from, View view, Class<T> screen) {
        view.performClick();
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !next.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", started " + next);
        }
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return activity;
    }

    /** Stores a reading through the app's own store, as the add form's save does. */
    public static void store(int rowId, String date, float celsius, float fahrenheit, int pulse, String age) throws Exception {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(new java.text.SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").parse(date));
        TemperatureRecord record = new TemperatureRecord();
        record.rowId = String.valueOf(rowId);
        record.name = age;
        record.tags = age;
        record.date = date;
        record.celsius = celsius;
        record.fahrenheit = fahrenheit;
        record.pulse = pulse;
        record.day = c.get(java.util.Calendar.DAY_OF_MONTH);
        record.month = c.get(java.util.Calendar.MONTH) + 1;
        record.year = c.get(java.util.Calendar.YEAR);
        record.hour = Integer.parseInt(new java.text.SimpleDateFormat("HH").format(c.getTime()));
        new TemperatureStore(RuntimeEnvironment.getApplication()).open().insertRecord(record);
    }
}
