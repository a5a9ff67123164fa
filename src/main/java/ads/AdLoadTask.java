/*
 * Runnable that loads a banner ad when run, so the load can happen on a pool thread; it builds an
 * AdQueryLoader from the stored context, request data and listener.
 */
package ads;

import android.content.Context;

import mobileads.FullScreenContentCallback;

import adapi.AdRequestWrapper;
import adapi.AdType;

import adinternal.AdRequestData;

import v4.AdQueryLoader;

public final class AdLoadTask implements Runnable {

    public final Context context;
    public final AdRequestWrapper adRequest;
    public final AdType adType;
    public final String adUnitId;
    public final FullScreenContentCallback listener;

    public AdLoadTask(
            Context context,
            AdRequestWrapper adRequest,
            FullScreenContentCallback listener) {

        this.context = context;
        this.adRequest = adRequest;
        // The type is always BANNER and the ad unit id always null, since the constructor takes
        // neither.
        this.adType = AdType.BANNER;
        this.adUnitId = null;
        this.listener = listener;
    }

    @Override
    public void run() {
        // A null wrapper gives null request data instead of throwing.
        AdRequestData request =
                adRequest == null ? null : adRequest.data;

        new AdQueryLoader(context, adType, request, adUnitId)
                .loadAd(listener);
    }
}
