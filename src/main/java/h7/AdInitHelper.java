package h7;

import android.content.Intent;

import app.ads.AdSdkHolder;

import callbacks.AdResult;

import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.AnalyzeActivity;
import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.SplashActivity;

import handlers.ResultHandler;

/**
 * The splash's ad callback. Once the consent form is done, starts the ads when they may be
 * requested, then opens the home screen and closes the splash.
 */
public final class AdInitHelper implements AdSdkHolder.AdCallback, ResultHandler {
    public final SplashActivity activity;
    public final AdSdkHolder holder;

    public AdInitHelper(SplashActivity activity, AdSdkHolder holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void onResult(AdResult result) {
        if (holder.service.canRequestAds()) {
            activity.initAds();
        }
        activity.startActivity(new Intent(activity, AnalyzeActivity.class));
        activity.finish();
    }
}
