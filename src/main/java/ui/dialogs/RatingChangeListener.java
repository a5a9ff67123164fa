package ui.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Implementation of RatingBar.OnRatingBarChangeListener that manages the UI flow
 * for the application's rating system.
 *
 * When the user selects a rating value, this class performs the following actions:
 * 1. Updates a shared mutable float reference (`ratingValue`).
 * 2. Updates a status text view (`ratingLabel`) to provide user feedback.
 * 3. Controls the visibility of the feedback field and the submit button.
 */
public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    // Mutable float reference used to store the current rating value, so the
    // creator can read the final chosen rating.
    public final float[] ratingValue;

    // TextView used to display dynamic status messages (e.g., "We like you too!", "oh, no!").
    public final TextView ratingLabel;

    // EditText for optional feedback, displayed only for lower ratings.
    public final EditText feedbackField;

    // Primary action button, text depends on the selected rating ("Rate" vs "RATE ON GOOGLE PLAY").
    public final Button submitButton;

    /**
     * All four are held by reference. ratingValue needs at least one element and is the same array
     * SubmitRatingClickListener reads at index 0 on submit.
     */
    public RatingChangeListener(float[] ratingValue, TextView ratingLabel, EditText feedbackField, Button submitButton) {
        this.ratingValue = ratingValue;
        this.ratingLabel = ratingLabel;
        this.feedbackField = feedbackField;
        this.submitButton = submitButton;
    }

    /**
     * Handles the rating change event, updating the shared rating reference and conditionally
     * controlling UI element visibility and text based on the selected star count.
     *
     * @param ratingBar The RatingBar view where the change occurred.
     * @param rating The new rating score.
     * @param fromUser True if the change was initiated by the user.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Update the externally stored mutable float reference with the new rating.
        ratingValue[0] = rating;

        // Logic to update supplementary UI based on the chosen rating score.
        if (rating == 0) {
            // State 0: Default state before interaction.
            ratingLabel.setText("Rate this app");
        } else if (rating == 1.0 || rating == 2.0) {
            // State 1/2: Low ratings. Show feedback input and a generic submit button.
            feedbackField.setVisibility(View.VISIBLE);
            // Only whole-star values 0 to 5 are matched; any other value leaves every view as it
            // was. Rating 0 only resets the label and keeps the previous visibility. 1 and 2 count
            // as low in SubmitRatingClickListener, which emails anything under 4, so feedback is
            // shown.
            submitButton.setVisibility(View.VISIBLE);
            submitButton.setText("Rate");
            ratingLabel.setText("oh, no!\ud83d\ude22");
        } else if (rating == 3.0) {
            // State 3: Medium rating. Show feedback input and a generic submit button.
            feedbackField.setVisibility(View.VISIBLE);
            // 3 is still under 4, so submitting sends the feedback by email and the field stays
            // visible.
            submitButton.setVisibility(View.VISIBLE);
            ratingLabel.setText("oh, no!\ud83d\ude10");
            submitButton.setText("Rate");
        } else if (rating == 4.0) {
            // State 4: High rating. Hide the feedback input and offer the store.
            feedbackField.setVisibility(View.INVISIBLE);
            // From 4 stars, submitting opens the store page instead of email, so feedback is
            // hidden. INVISIBLE keeps the field's space, so the dialog does not change height.
            submitButton.setVisibility(View.VISIBLE);
            submitButton.setText("RATE ON GOOGLE PLAY");
            ratingLabel.setText("We like you too!\ud83d\ude0a");
        } else if (rating == 5.0) {
            // State 5: Perfect rating.
            feedbackField.setVisibility(View.INVISIBLE);
            submitButton.setVisibility(View.VISIBLE);
            ratingLabel.setText("We like you too!\ud83e\udd70");
            submitButton.setText("RATE ON GOOGLE PLAY");
        }
    }
}
