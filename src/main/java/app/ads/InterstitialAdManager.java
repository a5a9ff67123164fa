/*
 * Keeps one interstitial ad loaded, shows it on every fifth show request, and loads adaptive
 * banners into a container. getInstance hands out one shared manager, and it keeps the context
 * from its first call. showCounter counts requests, and an ad is shown only when the counter
 * passes 4 and an ad is held. After a dismissal the counter goes back to 0, the ad is dropped and
 * a new load starts, so four requests pass before the next show. isLoading and interstitialAd
 * together stop a second load while one is pending or an ad is held. The stored context must be an
 * Activity for show to work.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;

import com.pulseoximeter.pulse.rate.checker.R;

import adapi.AdRequestWrapper;
import mobileads.BannerSize;
import mobileads.BannerView;
import mobileads.BaseBannerView;
import mobileads.FullScreenContentCallback;
import mobileads.LoadError;

import interstitial.Interstitial;
import interstitial.LoadCallback;

import listeners.AnalyzeListener;

public final class InterstitialAdManager {
    public static InterstitialAdManager instance;
    /**
     * Starts at 4 so the first request raises it to 5 and can show an ad at once.
     */
    public int showCounter = 4;
    public Interstitial interstitialAd;
    /**
     * True while a load is in flight; both load callbacks clear it.
     */
    public boolean isLoading = false;
    public final Context context;

    public InterstitialAdManager(Context context) {
        this.context = context;
    }

    public static InterstitialAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new InterstitialAdManager(context);
        }
        return instance;
    }

    /**
     * With no ad held this only starts a load; with an ad held but a count of 4 or less it does
     * nothing.
     */
    public final void showInterstitial() {
        this.showCounter++;
        StringBuilder message = new StringBuilder("loadInterstitialAd: ");
        message.append(this.showCounter);
        Log.d("LoadAds", message.toString());
        Interstitial ad = this.interstitialAd;
        if (ad == null) {
            loadInterstitial();
        } else if (this.showCounter > 4) {
            ad.show((Activity) this.context);
            this.interstitialAd.setCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdDismissedFullScreenContent() {
                    Log.d("LoadAds", "The ad was dismissed.");
                    InterstitialAdManager manager = InterstitialAdManager.this;
                    manager.showCounter = 0;
                    // The ad is cleared before loading so the null check in loadInterstitial lets
                    // the new load through.
                    manager.interstitialAd = null;
                    manager.loadInterstitial();
                }

                @Override
                public final void onAdFailedToShowFullScreenContent() {
                    Log.d("LoadAds", "The ad failed to show.");
                    // No new load starts here; the next request finds no ad and starts one then.
                    InterstitialAdManager.this.interstitialAd = null;
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                    Log.d("LoadAds", "The ad was shown.");
                }
            });
        }
    }

    /**
     * Same counting as showInterstitial, but the action still runs: at once when no ad is shown,
     * or from the callback after a shown ad is dismissed or fails to show.
     */
    public final void showInterstitialThen(AnalyzeListener action) {
        this.showCounter++;
        StringBuilder message = new StringBuilder("loadInterstitialAd: ");
        message.append(this.showCounter);
        Log.d("LoadAds", message.toString());
        Interstitial ad = this.interstitialAd;
        if (ad == null) {
            action.openAnalyzeData();
            loadInterstitial();
        } else if (this.showCounter > 4) {
            ad.show((Activity) this.context);
            this.interstitialAd.setCallback(new FullScreenContentCallback() {
                @Override
                public final void onAdDismissedFullScreenContent() {
                    Log.d("LoadAds", "The ad was dismissed.");
                    InterstitialAdManager manager = InterstitialAdManager.this;
                    manager.showCounter = 0;
                    // Navigation waits for the dismissal, so the user sees the ad before the next
                    // screen.
                    action.openAnalyzeData();
                    manager.interstitialAd = null;
                    manager.loadInterstitial();
                }

                @Override
                public final void onAdFailedToShowFullScreenContent() {
                    Log.d("LoadAds", "The ad failed to show.");
                    InterstitialAdManager manager = InterstitialAdManager.this;
                    manager.interstitialAd = null;
                    // The ad failed, so the action runs here instead, and the user still moves on.
                    action.openAnalyzeData();
                }

                @Override
                public final void onAdShowedFullScreenContent() {
                    Log.d("LoadAds", "The ad was shown.");
                }
            });
        } else {
            // An ad is held but the count is 4 or less, so the ad is kept for a later request.
            action.openAnalyzeData();
        }
    }

    /**
     * The result arrives through the callback: success stores the ad and failure leaves the field
     * null, and both clear isLoading so a later call can try again.
     */
    public final void loadInterstitial() {
        if (!this.isLoading && this.interstitialAd == null) {
            this.isLoading = true;
            AdRequestWrapper.Builder builder = new AdRequestWrapper.Builder();
            AdRequestWrapper request = new AdRequestWrapper(builder);
            Context appContext = this.context;
            Interstitial.load(appContext, appContext.getResources().getString(R.string.interstitial_id), request, new LoadCallback() {
                @Override
                public final void onFailedToLoad(LoadError loadError) {
                    Log.i("LoadAds", loadError.message);
                    InterstitialAdManager manager = InterstitialAdManager.this;
                    manager.interstitialAd = null;
                    manager.isLoading = false;
                }

                @Override
                public final void onLoaded(Object loaded) {
                    Interstitial loadedAd = (Interstitial) loaded;
                    InterstitialAdManager manager = InterstitialAdManager.this;
                    manager.interstitialAd = loadedAd;
                    manager.isLoading = false;
                    Log.i("LoadAds", "onAdLoaded");
                }
            });
        }
    }

    /**
     * Builds a banner sized to the container width, adds it to the frame layout and requests an ad
     * for it.
     */
    public final void loadBanner(Activity activity, FrameLayout frameLayout) {
        BaseBannerView adView = new BannerView(activity);
        adView.setAdUnitId(this.context.getResources().getString(R.string.banner_id));
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float density = displayMetrics.density;

        // A container that has not been laid out yet reports width 0, so the full screen width is
        // used instead.
        float width = (float) frameLayout.getWidth();
        if (width == 0.0f) {
            width = (float) displayMetrics.widthPixels;
        }
        // Converts pixels to dp, e.g. 1080 px at density 3 gives 360.
        int adWidth = (int) (width / density);

        // The screen height in dp is read from the application context's resources when there is
        // one; -1 marks that it could not be read and leads to the INVALID size.
        Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity)
                .getResources();
        DisplayMetrics screenMetrics;
        int screenHeight;
        if (resources != null && (screenMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeight = Math.round(screenMetrics.heightPixels / screenMetrics.density);
        } else {
            screenHeight = -1;
        }
        BannerSize adSize;
        if (screenHeight == -1) {
            adSize = BannerSize.INVALID;
        } else {
            // Banner height follows the width, capped at 15% of the screen height (at most 90, at least 50)
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int height;
            // E.g. a 360 dp width takes the last branch: round(360 / 320 * 50) = 56. On a 640 dp
            // tall screen the cap is min(90, 96) = 90, so the height stays 56.
            if (adWidth > 655) {
                height = Math.round((adWidth / 728.0F) * 90.0F);
            } else if (adWidth > 632) {
                height = 81;
            } else if (adWidth > 526) {
                height = Math.round((adWidth / 468.0F) * 60.0F);
            } else if (adWidth > 432) {
                height = 68;
            } else {
                height = Math.round((adWidth / 320.0F) * 50.0F);
            }
            // The floor of 50 is applied after the cap, so it wins when 15% of the screen is
            // smaller. E.g. a 300 dp tall screen caps at 45, but the result is 50.
            int finalHeight = Math.max(Math.min(height, maxHeight), 50);
            adSize = new BannerSize(adWidth, finalHeight);
        }
        adSize.adaptive = true;

        adView.setAdSize(adSize);
        frameLayout.addView(adView);
        adView.loadAd(new AdRequestWrapper(new AdRequestWrapper.Builder()));
    }
}
