package app.ads;

import android.app.Activity;

import callbacks.ActivityCallback;
import callbacks.FormCallbacks;

/**
 * Pairs an activity with an ad callback. It is the consent update's success callback: it has the
 * consent form shown if required and hands the form's result on to the callback.
 */
public final class AdActivityHolder implements ActivityCallback {

    public final Activity activity;
    public final AdSdkHolder.AdCallback callback;

    public AdActivityHolder(Activity activity, AdSdkHolder.AdCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        FormCallbacks.loadAndShowConsentFormIfRequired(activity, new ForwardingListener(callback));
    }


}
