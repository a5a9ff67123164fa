/*
 * Gets the ad SDK for a context and keeps its consent manager service, with a static field for one
 * shared holder.
 */
package app.ads;

import a5.ConsentManager;

import sdk.AdSdk;

import android.content.Context;

public final class AdSdkHolder {

    public final ConsentManager service;

    public static AdSdkHolder instance;

    public AdSdkHolder(Context context) {
        final AdSdk adSdk = AdSdk.getInstance(context);
        this.service = adSdk.getService();
    }



    public interface AdCallback {
    }
}
