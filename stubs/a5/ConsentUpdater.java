/* Stand-in for the consent SDK's update runner: runs consent update tasks on the main looper. */
package a5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ConsentUpdater {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Posts each task to the main looper. */
    public final Executor executor = mainHandler::post;
}
