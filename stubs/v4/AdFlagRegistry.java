/* Stand-in for the ad SDK's flag registry: the known flag keys (all off by default). */
package v4;

import android.content.Context;

public final class AdFlagRegistry {
    public static final AdFlagKey BACKGROUND_INIT = new AdFlagKey("background_init", false);
    public static final AdFlagKey ADS_FLAG_KEY = new AdFlagKey("ads_flag", false);

    private static boolean initialized;

    private AdFlagRegistry() {
    }

    /** Only the first call does anything; there is nothing to fetch here. */
    public static synchronized void initialize(Context context) {
        if (initialized) {
            return;
        }
        initialized = true;
    }
}
