/* Stand-in for the ad SDK's banner view: a blank frame; loading goes through ads.AdLoader. */
package mobileads;

import android.content.Context;
import android.widget.FrameLayout;

import adapi.AdRequestWrapper;
import ads.AdLoader;

public class BaseBannerView extends FrameLayout {
    private String adUnitId;
    private BannerSize adSize;

    public BaseBannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public BannerSize getAdSize() {
        return adSize;
    }

    /**
     * Ignores the set unit ID and size, which a real banner load uses.
     */
    public void loadAd(AdRequestWrapper request) {
        AdLoader.load(getContext(), request, new FullScreenContentCallback() {
        });
    }
}
