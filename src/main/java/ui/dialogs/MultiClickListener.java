package ui.dialogs;

import android.app.Dialog;
import android.view.View;

import com.dalvivo.pulse.oximeter.heartbeat.bmi.Activity.SettingActivity;
import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.AnalyzeActivity;

import app.ads.InterstitialAdManager;

import callbacks.SyncCallback;

/**
 * A single, unified click listener to handle multiple type of actions.
 * The type of action is determined by the 'mode' passed to the constructor.
 */
public final class MultiClickListener implements View.OnClickListener {

    /**
     * 0 sets the centimeter flag on a SettingActivity and 1 shows an interstitial for an
     * AnalyzeActivity. Every other value dismisses a Dialog. The target must match the mode.
     */
    public final int mode;
    public final Object target; // Using Object to hold any required target (Dialog or Activity)

    /**
     * Constructor now takes a mode to differentiate actions.
     * @param mode The specific action to perform.
     * @param target The target object to act upon (Dialog, Activity, etc.).
     */
    public MultiClickListener(Object target,int mode  ) {
        this.mode = mode;
        this.target = target;
    }



    /**
     * Dispatches the click event to the appropriate handler based on the listener instance's 'mode'.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(final View view) {
        switch (mode) {
            case 0:
                final var settingActivity = (SettingActivity) target;
                // Counterpart of SwitchClickListener mode 0. The flag is persisted only by
                // SaveSettingsClickListener.
                settingActivity.isCentimeters = true;
                break;

            case 1:
                final var analyze = (AnalyzeActivity) target;

                InterstitialAdManager.getInstance(analyze)
                        .showInterstitialThen(new SyncCallback(analyze));
                break;



            default:
                // Handle closing the dialog
                Dialog dialog = (Dialog) target;
                // dismiss() does not run the dialog's cancel listener, unlike
                // NavigationClickListener mode 0.
                dialog.dismiss();
                break;




        }
    }
}
