/* Stand-in for the consent SDK's consent-info update request: no network, it always reports success. */
package a5;

import android.app.Activity;

import callbacks.ActivityCallback;
import callbacks.NavigationListener;
import p6.ConsentRequestParams;

public final class ConsentUpdateTask implements Runnable {
    public final ConsentUpdater updater;
    public final Activity activity;
    public final ConsentRequestParams params;
    public final ActivityCallback onSuccess;
    public final NavigationListener onFailure;

    public ConsentUpdateTask(ConsentUpdater updater, Activity activity, ConsentRequestParams params,
            ActivityCallback onSuccess, NavigationListener onFailure) {
        this.updater = updater;
        this.activity = activity;
        this.params = params;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        // Reports success at once and never calls onFailure, unlike the SDK's update request,
        // which can end in its failure listener.
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
