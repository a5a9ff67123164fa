package ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.pulseoximeter.pulse.rate.checker.R;
import com.dalvivo.pulse.oximeter.heartbeat.bmi.Activity.SettingActivity;

import java.util.Objects;

/**
 * Listener responsible for handling click events to open the app rating dialog.
 * This listener manages the creation and display of a custom dialog anchored
 * to the bottom of the screen.
 */
public final class RatingDialogClickListener implements View.OnClickListener {

    // Reference to the hosting SettingActivity, used as the dialog context.
    public final SettingActivity activity;

    /**
     * Constructor to initialize the listener with the owner activity.
     * @param activity The SettingActivity instance.
     */
    public RatingDialogClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    /**
     * Handles the click event by instantiating, configuring, and displaying the custom rating dialog.
     *
     * @param view The view that was clicked (e.g., the rating link/button).
     */
    @Override
    public void onClick(View view) {

        // A new dialog is built on every click, so each open starts with a fresh rating array at 0
        // and new listeners.
        Dialog dialog = new Dialog(activity);

        // Request that the dialog window not have a title.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.lib_material_fragment_rating);
        // Once this check passes, getWindow() is known to be non-null, which the unchecked
        // dialogWindow calls below rely on.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window dialogWindow = dialog.getWindow();
        // Gravity, animation and layout are all set before show(), so the first appearance already
        // uses them.
        dialogWindow.setGravity(Gravity.BOTTOM);

        // Set the window animation style.
        dialogWindow.getAttributes().windowAnimations = R.style.DialogAnimation;

        // Set the dialog to span the entire width of the screen and adapt to content height.
        int width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        // MATCH_PARENT width overrides the narrower default width of a dialog window.
        dialogWindow.setLayout(width, height);

        // Rating Bar and UI elements initialization for the custom dialog.

        ImageView cancelBtn = dialog.findViewById(R.id.cancelBtn);
        Button rateBtn = dialog.findViewById(R.id.rateFloatBTn);
        RatingBar mRatingBar = dialog.findViewById(R.id.bt_ratingBar);
        // Five stars lines up with the whole-star branches 1 to 5 in RatingChangeListener.
        mRatingBar.setNumStars(5); // Set the maximum rating stars.
        EditText feedbackET = dialog.findViewById(R.id.feedbackET);
        // ratings is shared by reference. RatingChangeListener writes index 0 and
        // SubmitRatingClickListener reads it, so both must receive this same array.
        TextView ratingStatusTV = dialog.findViewById(R.id.ratingStatusTV);
        // Mutable array to hold the rating value (used to pass a reference)
        float[] ratings = new float[1];

        // Set the listener that updates the rating, status text, and button visibility.
        mRatingBar.setOnRatingBarChangeListener(new RatingChangeListener(ratings, ratingStatusTV, feedbackET, rateBtn));

        // Set up click listeners for the dialog buttons.
        cancelBtn.setOnClickListener(new NavigationClickListener(dialog, 0));

        // The primary action button for submitting feedback or navigating to the app store.
        rateBtn.setOnClickListener(new SubmitRatingClickListener(activity, ratings, feedbackET, dialog));

        dialog.show(); // Display the configured dialog.
    }
}
