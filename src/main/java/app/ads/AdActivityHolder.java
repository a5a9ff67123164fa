package app.ads;

import android.app.Activity;

import callbacks.ActivityCallback;

/**
 * Only pairs an activity with an ad callback.
 */
public final class AdActivityHolder implements ActivityCallback {

    public final Activity activity;
    public final AdSdkHolder.AdCallback callback;

    public AdActivityHolder(Activity activity, AdSdkHolder.AdCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }


}
