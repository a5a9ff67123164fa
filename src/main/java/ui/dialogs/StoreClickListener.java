package ui.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalvivo.pulse.oximeter.heartbeat.bmi.Activity.SettingActivity;

/**
 * A single, unified click listener to handle both external navigation actions.
 * The specific type of action is determined by the 'mode' integer constant.
 */
public final class StoreClickListener implements View.OnClickListener {

    /**
     * Only mode 0 is special; any other value, not just 1, treats the target as a Dialog.
     */
    public final int mode;
    public final Object target; // Target holds the Dialog or the Activity instance.

    /**
     * Constructor initializes the listener's mode and the object it needs to act upon.
     * @param mode   The specific action to perform (0 opens the store page, otherwise closes the dialog).
     * @param target The instance of the object (SettingActivity or Dialog).
     */
    public StoreClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Executes the logic based on the listener's 'mode' when a click event occurs.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(final View v) {
        switch (mode) {
            case 0:
                final var activity = (SettingActivity)target;
                // If nothing can open the store link, the exception is only logged and the click
                // has no visible effect.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=1234567890123456789")));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Handle closing the dialog
                final var dialog = (Dialog)target;
                // dismiss() rather than cancel(), so no cancel listener runs.
                dialog.dismiss();
                break;
        }
    }
}
