package ui.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pulseoximeter.pulse.rate.checker.R;
import com.dalvivo.pulse.oximeter.heartbeat.bmi.Activity.SettingActivity;

/**
 * Logic for submitting feedback or prompting the user to rate the app on
 * Google Play based on the selected star count.
 */
public final class SubmitRatingClickListener implements View.OnClickListener {

    // Reference to the hosting SettingActivity, used for context
    // and launching external intents/toasts.
    public final SettingActivity activity;

    // Mutable float reference (array) from the parent dialog, holding the user's selected rating.
    public final float[] ratings;

    // EditText field used by the user to provide textual feedback for low ratings.
    public final EditText feedbackET;

    // Reference to the Dialog instance, allowing us to dismiss the UI after the action.
    public final Dialog dialog;

    /**
     * Constructor to initialize the listener with all required dependencies.
     * @param activity The SettingActivity instance.
     * @param ratings The mutable float array reference holding the rating value.
     * @param feedbackET The EditText reference for feedback text.
     * @param dialog The Dialog instance to be dismissed.
     */
    public SubmitRatingClickListener(SettingActivity activity, float[] ratings,
                                     EditText feedbackET, Dialog dialog) {
        // ratings must be the array RatingChangeListener writes to. Otherwise index 0 stays 0 and
        // every click only shows the toast.
        this.activity = activity;
        this.ratings = ratings;
        this.feedbackET = feedbackET;
        this.dialog = dialog;
    }

    /**
     * Executes the logic based on the chosen star count: sends an email for ratings below 4,
     * or redirects to Google Play for 4 stars and up.
     *
     * @param v The view that was clicked (the submit button).
     */
    @Override
    public void onClick(View v) {
        // Check if a rating has been selected.
        if (ratings[0] < 1) {
            // Force the user to select a rating before proceeding.
            Toast.makeText(activity.activity, "Please select stars", Toast.LENGTH_SHORT).show();
        } else {
            // Path 1: Low Rating. Use internal feedback mechanism.
            if (ratings[0] < 4) {
                // Compose and initiate an email with the user's feedback.
                String confirmMASS = feedbackET.getText().toString();
                // Below 1, only a toast shows and the dialog stays open. 1 up to but not including
                // 4 goes to email, and 4 and above open the store. String.valueOf gives "2.0", so
                // the body reads "App Rating 2.0 Star" followed by the feedback text.
                String confirmString = String.valueOf(ratings[0]);

                // Retrieve necessary strings from resources for the email intent components.
                String[] address = {activity.getString(R.string.email_tag)};
                String appName = activity.getString(R.string.app_name);

                // Construct the implicit Intent to send an email, restricted to Gmail.
                Intent openEmailApp = new Intent(Intent.ACTION_SEND);
                // EXTRA_EMAIL must be a String array; a plain String is not read as the recipient
                // list.
                openEmailApp.putExtra(Intent.EXTRA_EMAIL, address);
                openEmailApp.putExtra(Intent.EXTRA_SUBJECT, appName);
                openEmailApp.putExtra(Intent.EXTRA_TEXT, "App Rating " + confirmString + " Star\n" + confirmMASS);
                openEmailApp.setType("text/html");
                // Since the send is wrapped in a chooser, startActivity still resolves when that
                // package is absent; the chooser then offers no targets.
                openEmailApp.setPackage("com.google.android.gm"); // Restrict to the Gmail application.
                // The dialog is cancelled right after, whether or not mail is actually sent.
                activity.startActivity(Intent.createChooser(openEmailApp, "Send mail"));
            } else {
                // Path 2: High Rating. Redirect user to the app store.
                try {
                    // Launch the external intent to view the app's page on Google Play.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // A missing store handler is only logged; the dialog is still cancelled below.
                    e.printStackTrace();
                }
            }

            // Dismiss the dialog regardless of which path was taken.
            dialog.cancel();
        }
    }
}
