/* Stand-in for the ad SDK's full-screen content callback: dismissed, failed to show, shown. */
package mobileads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
