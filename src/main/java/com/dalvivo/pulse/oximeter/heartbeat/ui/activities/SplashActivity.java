/*
 * Splash screen that animates the logo, requests a consent-information update for ads and then
 * initializes the ad SDK and loads an interstitial. onCreate gets or creates the shared
 * AdSdkHolder, marks an update as requested under the service lock and queues a ConsentUpdateTask
 * on the updater's executor. That task is given an AdActivityHolder and an AnalyzeNavigator, both
 * wrapping an AdInitHelper. If the consent service already allows ad requests, onCreate calls
 * initAds directly. initAds is guarded by an AtomicBoolean, so its body runs at most once per
 * activity instance.
 */
package com.dalvivo.pulse.oximeter.heartbeat.ui.activities;

import a5.ConsentManager;
import a5.ConsentUpdateTask;
import a5.ConsentUpdater;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.ads.AdActivityHolder;
import app.ads.AdSdkHolder;
import app.ads.AnalyzeNavigator;
import app.ads.InterstitialAdManager;

import base.BaseActivity;

import com.pulseoximeter.pulse.rate.checker.R;

import h7.AdInitHelper;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import p6.ConsentRequestParams;

import adinternal.AdSettings;
import t3.AdSettingsManager;
import t3.BackgroundInitTask;
import t3.InitStatusListener;
import t3.WorkerInitTask;

import v4.AdFlagKey;
import v4.AdFlagRegistry;
import v4.AdFlags;
import v4.AdLog;
import v4.AdapterCreator;
import v4.ThreadPool;

public class SplashActivity extends BaseActivity {

    /**
     * Always 0, set in the static block below.
     */
    public static final int DEFAULT_CODE;
    /**
     * Flipped by the first initAds call; later calls see true and return immediately.
     */
    public final AtomicBoolean adsRequested = new AtomicBoolean(false);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        ImageView image = findViewById(R.id.imgvw);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.logo_animation);
        image.setAnimation(animation);

        Context applicationContext = getApplicationContext();
        // Created lazily from the application context and then reused by later splash launches.
        if (AdSdkHolder.instance == null) {
            AdSdkHolder.instance = new AdSdkHolder(applicationContext);
        }
        AdSdkHolder b = AdSdkHolder.instance;

        AdInitHelper initHelper = new AdInitHelper(this, b);

        Objects.requireNonNull(b);

        ConsentRequestParams.Builder builder = new ConsentRequestParams.Builder();
        ConsentRequestParams params = new ConsentRequestParams(builder);

        ConsentManager adService = b.service;
        AdActivityHolder activityHolder = new AdActivityHolder(this, initHelper);
        AnalyzeNavigator navigator = new AnalyzeNavigator(initHelper);

        // The request flag is set under the service's lock before the update task is queued.
        synchronized (adService.lock) {
            adService.updateRequested = true;
        }
        final ConsentUpdater updater = adService.updater;
        Objects.requireNonNull(updater);
        ConsentUpdateTask updatePostman = new ConsentUpdateTask(updater, this, params,
                activityHolder, navigator);
        updater.executor.execute(updatePostman);
        // Checked at once with the current consent state; when ads cannot be requested yet,
        // initAds is not called here.
        if (b.service.canRequestAds()) {
            initAds();
        }
    }

    public final void initAds() {
        if (this.adsRequested.getAndSet(true)) {
            return;
        }

        AdSettingsManager settingManager = AdSettingsManager.getInstance();
        // SDK setup is skipped when it is already running or done; the interstitial is still loaded
        setup:
        {
            // The check and the set share one lock, so only one caller marks initialization as
            // started; later callers skip straight to loading the interstitial.
            synchronized (settingManager.lock) {
                if (settingManager.initializing || settingManager.initialized) {
                    break setup;
                }
                settingManager.initializing = true;
            }

            synchronized (settingManager.settingsLock) {
                try {
                    settingManager.connect(this);
                    settingManager.service.setInitListener(new InitStatusListener(settingManager));
                    settingManager.service.setAdapterCreator(new AdapterCreator());
                    Objects.requireNonNull(settingManager.config);
                    Objects.requireNonNull(settingManager.config);
                } catch (RemoteException e) {
                    AdLog.error("MobileAdsSettingManager initialization failed", e);
                }

                AdFlagRegistry.initialize(this);
                AdFlagKey flagKey = AdFlagRegistry.BACKGROUND_INIT;
                // Background pool when initOnBackground and the BACKGROUND_INIT flag are both
                // true. Otherwise the worker pool when initOnWorker and that same flag are true.
                // Otherwise initialization runs on this calling thread.
                if (((boolean) AdFlags.initOnBackground.get()) && ((boolean) AdSettings.instance.flags.get(flagKey))) {
                    AdLog.info("Initializing on bg thread");
                    ThreadPool.BACKGROUND.execute(new BackgroundInitTask(settingManager, this));
                } else {
                    AdFlagKey flagKey1 = AdFlagRegistry.BACKGROUND_INIT;
                    if (((boolean) AdFlags.initOnWorker.get()) && ((boolean) AdSettings.instance.flags.get(flagKey1))) {
                        ThreadPool.WORKER.execute(new WorkerInitTask(settingManager, this));
                    } else {
                        AdLog.info("Initializing on calling thread");
                        settingManager.initializeOnCallingThread(this);
                    }
                }
            }
        }
        // Runs whether or not setup was skipped, so every first initAds call requests an
        // interstitial.
        InterstitialAdManager.getInstance(this).loadInterstitial();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reapplied on each start so the navigation bar stays hidden in sticky immersive mode
        // after returning to the screen.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        );
    }

    static {
        int code;
        code = 0;
        DEFAULT_CODE = code;
    }
}
