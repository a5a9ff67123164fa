/* Stand-in for the consent SDK's update-success callback. */
package callbacks;

public interface ActivityCallback {
    void onConsentInfoUpdateSuccess();
}
