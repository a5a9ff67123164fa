/*
 * Drives the splash and home screens under Robolectric to check ad startup, when an action handed
 * to the interstitial manager runs, which thread an ad load reports on, and how the banner's size
 * follows its frame. AppTest's reset clears the manager's singleton before each test, so its
 * loaded ad and show count start empty. Idling the main looper between steps lets posted callbacks
 * and loads finish before the assertions.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;

import adapi.AdRequestWrapper;
import adinternal.AdSettings;

import ads.AdLoader;

import mobileads.FullScreenContentCallback;

import app.ads.InterstitialAdManager;

import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.AnalyzeActivity;
import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.SplashActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mobileads.BannerSize;
import mobileads.BaseBannerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import t3.AdSettingsManager;
import v4.AdFlagRegistry;
import v4.AdFlags;

/** Consent and ads on the splash, the interstitial pacing and the banner. */
public class AdsTest extends AppTest {

    @Test
    public void theSplashGetsConsentStartsAdsAndOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs what the splash posted to the main looper, after which consent, ad setup and the
        // preloaded interstitial are in place and the splash has handed over to home.
        idle();
        assertTrue(splash.adsRequested.get());
        assertTrue(AdSettingsManager.getInstance().initialized);
        assertNotNull(InterstitialAdManager.instance.interstitialAd);
        assertTrue(splash.isFinishing());
        assertEquals(AnalyzeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * One manager carries state across the three calls: the load the first call starts, and
     * showCounter, which decides between showing the ad and running the action straight away.
     */
    @Test
    public void actionsRunAfterTheInterstitialOrAtOnce() {
        AnalyzeActivity home = open(AnalyzeActivity.class);
        InterstitialAdManager ads = InterstitialAdManager.getInstance(home);
        List<String> ran = new ArrayList<>();

        // Nothing loaded yet: at once, and a load starts.
        ads.showInterstitialThen(() -> ran.add("first"));
        assertEquals(1, ran.size());
        idle();
        assertNotNull(ads.interstitialAd);

        // Loaded and past the threshold: only once the ad is dismissed.
        ads.showInterstitialThen(() -> ran.add("second"));
        assertEquals(1, ran.size());
        // Idling lets the shown ad be dismissed; only then does the action run, and the show count
        // is back at zero.
        idle();
        assertEquals(2, ran.size());
        assertEquals(0, ads.showCounter);

        // Loaded again, but the count restarted below the threshold: at once.
        assertNotNull(ads.interstitialAd);
        ads.showInterstitialThen(() -> ran.add("third"));
        assertEquals(3, ran.size());
    }

    /**
     * Starts an ad load and waits up to five seconds for its shown callback, returning the thread
     * it ran on; the one-element array carries that thread out of the anonymous class, and a
     * timeout fails rather than hangs.
     */
    static Thread loadThread(AnalyzeActivity home) throws Exception {
        CountDownLatch loaded = new CountDownLatch(1);
        Thread[] thread = new Thread[1];
        AdLoader.load(home, new AdRequestWrapper(new AdRequestWrapper.Builder()), new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                thread[0] = Thread.currentThread();
                loaded.countDown();
            }
        });
        assertTrue(loaded.await(5, TimeUnit.SECONDS));
        return thread[0];
    }

    /**
     * Both flags are statics that AppTest's reset leaves alone, so the finally block turns them
     * off for later tests.
     */
    @Test
    public void bannerLoadsRunWhereTheFlagsSay() throws Exception {
        AnalyzeActivity home = open(AnalyzeActivity.class);
        // Here the callback must run inside load itself, since await blocks this thread until it
        // counts down.
        assertSame(Thread.currentThread(), loadThread(home));
        AdFlags.ENABLED.set(true);
        try {
            assertSame(Thread.currentThread(), loadThread(home));
            AdSettings.instance.flags.set(AdFlagRegistry.ADS_FLAG_KEY, true);
            assertNotSame(Thread.currentThread(), loadThread(home));
        } finally {
            AdFlags.ENABLED.set(false);
            AdSettings.instance.flags.set(AdFlagRegistry.ADS_FLAG_KEY, false);
        }
    }

    /**
     * Lays out a frame frameWidth pixels wide and 10 high, then reads the size of the banner view
     * loadBanner adds as its first child; width 0 stands for a frame not yet measured.
     */
    static BannerSize bannerIn(AnalyzeActivity home, int frameWidth) {
        FrameLayout frame = new FrameLayout(home);
        frame.layout(0, 0, frameWidth, 10);
        InterstitialAdManager.getInstance(home).loadBanner(home, frame);
        return ((BaseBannerView) frame.getChildAt(0)).getAdSize();
    }

    @Test
    public void bannerHeightFollowsWidthWithinItsBounds() {
        AnalyzeActivity home = open(AnalyzeActivity.class);
        float density = home.getResources().getDisplayMetrics().density;
        // Screen height in dp: on a 640 dp screen 15% is 96, so the 90 cap applies and the
        // expected height is 87; a 500 dp screen would give 75.
        int screenDp = Math.round(home.getResources().getDisplayMetrics().heightPixels / density);
        // 392 dp wide: 392 / 320 x 50 = 61.
        BannerSize narrow = bannerIn(home, Math.round(392 * density));
        assertEquals(392, narrow.width);
        assertEquals(61, narrow.height);
        assertTrue(narrow.adaptive);
        // 700 dp wide: 700 / 728 x 90 = 87, capped at 15% of the screen height, at most 90.
        assertEquals(Math.max(Math.min(87, Math.min(90, Math.round(screenDp * 0.15f))), 50),
                bannerIn(home, Math.round(700 * density)).height);
        // A frame not laid out yet takes the screen width.
        assertEquals(Math.round(home.getResources().getDisplayMetrics().widthPixels / density),
                bannerIn(home, 0).width);
    }
}
