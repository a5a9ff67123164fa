package ui.dialogs;

import android.view.View;

import com.dalvivo.pulse.oximeter.heartbeat.bmi.Activity.SettingActivity;
import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.AnalyzeActivity;

import base.BaseActivity;

import app.ads.AnalyzeNavigator;
import app.ads.InterstitialAdManager;

/**
 * Click listener whose action depends on the mode it was created with.
 * Mode 0 clears the centimeter flag of a SettingActivity; any other mode shows an
 * interstitial for an AnalyzeActivity and then continues with AnalyzeNavigator.
 */
public final class SwitchClickListener implements View.OnClickListener {

    // Mode used to determine the action associated with this listener instance.
    public final int mode;
    // The hosting activity (SettingActivity for mode 0, AnalyzeActivity otherwise).
    public final BaseActivity activity;

    /**
     * Constructor to initialize the listener with the owner activity and the required action mode.
     * @param activity The BaseActivity instance.
     * @param mode The action to perform.
     */
    public SwitchClickListener(final BaseActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Executes the action associated with the current 'mode' when a click event is detected.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(final View view) {
        // Each mode needs a different activity type. A mismatched activity fails with
        // ClassCastException at click time, not at construction.
        switch (mode) {


            default:
                // The navigator is handed to the ad manager rather than run here, so whether and
                // when it runs is up to showInterstitialThen.
                final var analyze = (AnalyzeActivity) activity;

                // Centralized Ad Trigger
                InterstitialAdManager.getInstance(analyze)
                        .showInterstitialThen(
                                new AnalyzeNavigator(analyze)
                        );
                break;


            case 0:
                final var settingActivity = (SettingActivity) activity;
                // Only the in-memory choice changes. SaveSettingsClickListener compares it with
                // the stored preference and persists it.
                settingActivity.isCentimeters = false;
                break;
        }
    }
}
