package ui.dialogs;

import android.app.Dialog;
import android.view.View;

import com.dalvivo.pulse.oximeter.heartbeat.bmi.Activity.SettingActivity;

import app.ads.InterstitialAdManager;

/**
 * Listener dedicated to handling the click event for the 'Cancel' button on the settings dialog.
 * It closes the dialog without saving any changes and triggers an interstitial ad.
 */
public final class CancelClickListener implements View.OnClickListener {

    // Reference to the hosting SettingActivity.
    public final SettingActivity activity;

    // Reference to the Dialog instance that needs to be dismissed.
    public final Dialog dialog;

    /**
     * Constructor to initialize the listener with necessary UI references.
     * @param activity The SettingActivity instance.
     * @param dialog The Dialog instance to be dismissed.
     */
    public CancelClickListener(SettingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Dismisses the dialog and attempts to show a pending interstitial advertisement.
     *
     * @param view The view that was clicked (the Cancel button).
     */
    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the interstitial is requested. Nothing is written to
        // BmiPreferences; the activity's unit flags are set from the stored units at the next open.
        dialog.dismiss(); // Close the dialog.
        InterstitialAdManager.getInstance(activity).showInterstitial();
    }
}
