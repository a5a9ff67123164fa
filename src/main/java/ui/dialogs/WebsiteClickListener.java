package ui.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalvivo.pulse.oximeter.heartbeat.bmi.Activity.SettingActivity;

/**
 * Listener responsible for handling click events to open an external website.
 */
public final class WebsiteClickListener implements View.OnClickListener {

    // Reference to the hosting SettingActivity. Necessary to start the external intent.
    public final SettingActivity activity;

    /**
     * Constructor to initialize the listener with the owner activity.
     * @param activity The SettingActivity instance.
     */
    public WebsiteClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Executes an implicit intent (ACTION_VIEW) to open the specified URL in an external browser.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        // Every exception from starting the intent is caught, including no handler being
        // installed. It is only logged, so the click can end with nothing visible. Only the
        // activity is held; the address is fixed here.
        try {
            Intent myWebLink = new Intent(Intent.ACTION_VIEW);
            // Set the URI (Uniform Resource Identifier) to the target web page.
            myWebLink.setData(Uri.parse("https://sites.google.com/view/sample-studio/home"));
            // Start the activity to launch the external browser/handler.
            activity.startActivity(myWebLink);
        }
        catch (Exception e)
        {
            // Catch and print any exception that occurs during the attempt to open the intent.
            e.printStackTrace();
        }
    }
}
