package app.ads;

import sdk.AdService;

import sdk.AdSdk;

import android.content.Context;

public final class AdSdkHolder {

    public final AdService service;

    public static AdSdkHolder instance;

    /**
     * Resolves the service once, from the SDK instance for this context.
     */
    public AdSdkHolder(Context context) {
        final AdSdk adSdk = AdSdk.getInstance(context);
        this.service = adSdk.getService();
    }



    public interface AdCallback {
    }
}
