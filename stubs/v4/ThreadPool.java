/* Stand-in for the ad SDK's thread pools: one background thread serves all three names. */
package v4;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ThreadPool {
    public static final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ad-background");
        thread.setDaemon(true);
        return thread;
    });
    public static final Executor BACKGROUND = executor;
    public static final Executor WORKER = executor;

    private ThreadPool() {
    }
}
