/* Stand-in for the ad SDK's interstitial ad: always loads, shows nothing, reports via the main looper. */
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adapi.AdRequestWrapper;
import mobileads.FullScreenContentCallback;

public final class Interstitial {
    public final String adUnitId;
    private FullScreenContentCallback callback;

    private Interstitial(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /** Posts a loaded ad to the callback on the main looper. */
    public static void load(Context context, String adUnitId, AdRequestWrapper request,
            LoadCallback callback) {
        mainHandler().post(() -> callback.onLoaded(new Interstitial(adUnitId)));
    }

    /** Posts "shown" then "dismissed" to whatever callback is set when each runs. */
    public void show(Activity activity) {
        Handler handler = mainHandler();
        handler.post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
        });
        handler.post(() -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    public void setCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }
}
