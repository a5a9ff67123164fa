/* Stand-in for the consent SDK's consent form: the form is never required, so nothing is shown. */
package callbacks;

import android.app.Activity;

public final class FormCallbacks {

    private FormCallbacks() {
    }

    /** Reports at once with no error (null), as the form is not required. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ResultListener listener) {
        listener.onResult(null);
    }

    public interface ResultListener {
        void onResult(AdResult result);
    }
}
