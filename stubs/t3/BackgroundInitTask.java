/* Stand-in for the ad SDK's background-thread initialization task. */
package t3;

import android.content.Context;

/**
 * Marks the manager initialized on whichever thread runs it.
 */
public final class BackgroundInitTask implements Runnable {
    public final AdSettingsManager manager;
    public final Context context;

    public BackgroundInitTask(AdSettingsManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initializeOnCallingThread(context);
    }
}
