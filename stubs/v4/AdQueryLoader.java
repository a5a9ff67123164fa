/* Stand-in for the ad SDK's ad request loader: no network; it reports the ad as shown at once. */
package v4;

import android.content.Context;

import adapi.AdType;
import adinternal.AdRequestData;
import mobileads.FullScreenContentCallback;

public final class AdQueryLoader {
    public final Context context;
    public final AdType type;
    public final AdRequestData request;
    public final String adUnitId;

    public AdQueryLoader(Context context, AdType type, AdRequestData request, String adUnitId) {
        this.context = context;
        this.type = type;
        this.request = request;
        this.adUnitId = adUnitId;
    }

    /** Reports "shown" on the calling thread. */
    public void loadAd(FullScreenContentCallback listener) {
        listener.onAdShowedFullScreenContent();
    }
}
