package ui.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.AnalyzeActivity;
import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.StatisticsActivity;

/**
 * A single, unified click listener to handle multiple type of navigational actions.
 * The type of action is determined by the 'mode' passed to the constructor.
 */
public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Mode 0 expects a Dialog target; any other mode expects an AnalyzeActivity. The target type
     * is only checked by the cast when clicked.
     */
    public final int mode;
    public final Object target; // Using Object to hold any required target (Dialog or Activity)

    /**
     * Constructor now takes a mode to differentiate actions.
     * @param mode The specific action to perform.
     * @param target The target object to act upon (Dialog, Activity, etc.).
     */
    public NavigationClickListener(Object target, int mode) {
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
                // Handle closing the dialog
                Dialog dialog = (Dialog) target;
                // cancel() rather than dismiss(), so any cancel listener set on the dialog also
                // runs.
                dialog.cancel();
                break;

            default:
                AnalyzeActivity context = (AnalyzeActivity) target;
                    // Only starts StatisticsActivity. The analyze screen is not finished and stays
                    // beneath it.
                    context.startActivity(new Intent(context, StatisticsActivity.class));


        }
    }
}
