/* Stand-in for the ad SDK's settings manager: tracks initialization state; no network, nothing loaded. */
package t3;

import android.content.Context;
import android.os.RemoteException;

public final class AdSettingsManager {
    private static AdSettingsManager instance;

    public final Object lock = new Object();
    public final Object settingsLock = new Object();
    public boolean initializing;
    public boolean initialized;
    /** Set by connect(Context). */
    public AdSettingsService service;
    public Object config = new Object();

    public static synchronized AdSettingsManager getInstance() {
        if (instance == null) {
            instance = new AdSettingsManager();
        }
        return instance;
    }

    public void connect(Context context) throws RemoteException {
        if (service == null) {
            service = new AdSettingsService();
        }
    }

    /** Marks the SDK initialized and tells the init listener, if any. */
    public void initializeOnCallingThread(Context context) {
        synchronized (lock) {
            initialized = true;
            initializing = false;
        }
        InitStatusListener listener = service == null ? null : service.initListener;
        if (listener != null) {
            listener.onInitialized();
        }
    }
}
