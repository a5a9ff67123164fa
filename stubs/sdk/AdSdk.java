/* Stand-in for the consent SDK's entry point: one instance per process holding the consent service. */
package sdk;

import android.content.Context;

import a5.ConsentManager;

public final class AdSdk {
    private static AdSdk instance;

    private final ConsentManager service = new ConsentManager();

    private AdSdk() {
    }

    public static synchronized AdSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AdSdk();
        }
        return instance;
    }

    public ConsentManager getService() {
        return service;
    }
}
