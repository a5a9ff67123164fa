/*
 * Follows the launch chain the way a launcher would: starts the activity that the package's launch
 * intent names, lets the main looper run, then follows whatever activity that screen started,
 * until one starts nothing. Each screen reached is printed and drawn to a PNG, and the last one
 * must be AnalyzeActivity. NATIVE graphics mode makes drawing produce real pixels.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.AnalyzeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a launcher would: the manifest's launcher activity, then every screen it opens
 * until one stays in front. Prints each screen and writes its picture to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchAppTest {

    @Test
    public void startsOnTheHomeScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity front = null;
        while (intent != null) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start and resume, and idling then runs the
            // posted tasks that are due, so a screen that starts the next one from posted work is
            // caught too.
            front = Robolectric.buildActivity(screen, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Screen in front: " + screen.getName());
            writePicture(front, screen.getSimpleName());
            // Takes the next intent this screen started, or null, which ends the chain.
            intent = shadowOf(front).getNextStartedActivity();
        }
        System.out.println("Started on: " + front.getClass().getName());
        assertEquals(AnalyzeActivity.class, front.getClass());
    }

    static void writePicture(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Exact measure specs force a 1080 × 2160 layout whatever size the window has, so every
        // picture has the same size.
        int width = 1080, height = 2160;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the test's working directory, and mkdirs leaves an existing
        // folder as it is.
        File dir = new File("target/screens");
        dir.mkdirs();
        // PNG is lossless, so the quality value 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
