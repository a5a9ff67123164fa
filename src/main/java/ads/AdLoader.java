/*
 * Loads a banner ad either on the shared ThreadPool executor through AdLoadTask or directly on the
 * calling thread, depending on two flags. AdFlagRegistry.initialize is called before either flag
 * is read.
 */
package ads;

import android.content.Context;

import mobileads.FullScreenContentCallback;

import adapi.AdRequestWrapper;
import adapi.AdType;

import adinternal.AdConfig;
import adinternal.AdSettings;

import v4.AdFlagRegistry;
import v4.AdFlags;
import v4.AdQueryLoader;
import v4.ThreadPool;

public final class AdLoader {
    public final AdConfig config;

    public AdLoader(AdConfig config) {
        this.config = config;
    }

    public static void load(
            Context context, AdRequestWrapper request, FullScreenContentCallback listener) {

        AdType type = AdType.BANNER;
        AdFlagRegistry.initialize(context);

        // Both flags must be on to load on the background pool instead of the calling thread.
        boolean useBackground =
                (Boolean) AdFlags.ENABLED.get() &&
                        (Boolean) AdSettings.instance.flags.get(AdFlagRegistry.ADS_FLAG_KEY);

        if (useBackground) {
            ThreadPool.executor.execute(
                    new AdLoadTask(context, request, listener));
            // Returning here keeps the direct load below from running as well, which would request
            // the ad a second time.
            return;
        }

        // This path reads request.data without a null check, so request must not be null here.
        new AdQueryLoader(context, type, request.data, null)
                .loadAd(listener);
    }

    /**
     * Casts the config's adUnitId to String on every call.
     */
    public String getAdUnitId() {
        return (String) config.adUnitId;
    }
}
