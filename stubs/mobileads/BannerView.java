/* Stand-in for the ad SDK's banner view. */
package mobileads;

import android.app.Activity;

public class BannerView extends BaseBannerView {

    public BannerView(Activity activity) {
        super(activity);
    }
}
