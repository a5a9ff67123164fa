package util;

import android.app.Activity;
import android.view.Window;

/** Window setup and screen transitions shared by the diary screens. */
public final class ActivityHelper {
    /** Must run before setContentView, since window features cannot be requested after it. */
    public static void initialize(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Called right after finish(), so the closing screen fades out. */
    public static void finishWithTransition(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
