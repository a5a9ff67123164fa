package handlers;

import android.view.View;

import com.dalvivo.pulse.oximeter.heartbeat.bmi.Activity.SettingActivity;
import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.AnalyzeActivity;

import app.ads.AnalyzeNavigator;
import app.ads.InterstitialAdManager;

/**
 * Mode 1 picks kilograms in SettingActivity's unit dialog (the counterpart of
 * SettingsFlagClickListener); any other mode shows an interstitial for an AnalyzeActivity and then
 * opens the readings list, as SwitchClickListener does.
 */
public final class KilogramsClickListener implements View.OnClickListener {
    public final Object activity;
    public final int mode;

    public KilogramsClickListener(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 1) {
            // Persisted only by SaveSettingsClickListener.
            ((SettingActivity) activity).isKilograms = true;
        } else {
            AnalyzeActivity analyze = (AnalyzeActivity) activity;
            InterstitialAdManager.getInstance(analyze).showInterstitialThen(new AnalyzeNavigator(analyze));
        }
    }
}
