package ui.dialogs;

import android.app.Dialog;
import android.view.View;

import com.dalvivo.pulse.oximeter.heartbeat.bmi.Activity.SettingActivity;

import app.ads.InterstitialAdManager;

import util.BodyMath;

import prefs.BmiPreferences;

/**
 * Listener responsible for saving changes made in the "Edit BMI/Unit Settings" dialog.
 * It persists the selected units (metric/imperial) via BmiPreferences and converts the
 * stored height and weight values if the measurement units have changed.
 */
public final class SaveSettingsClickListener implements View.OnClickListener {

    // Reference to the hosting SettingActivity, used to update UI elements (unitText) and
    // access the selected unit state (isCentimeters/isKilograms).
    public final SettingActivity activity;

    // Reference to the Dialog to ensure it gets dismissed after the save action is complete.
    public final Dialog dialog;

    /**
     * Constructor to initialize the listener with necessary UI references.
     * @param activity The SettingActivity instance.
     * @param dialog The Dialog instance to be dismissed.
     */
    public SaveSettingsClickListener(SettingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Executes the core logic for saving settings:
     * 1. Updates the unit labels of the activity.
     * 2. Performs unit conversion on saved numerical values if the unit selection changed.
     * 3. Persists all changes to BmiPreferences.
     *
     * @param view The view that was clicked (the Save button).
     */
    @Override
    public void onClick(View view) {
        // Weight unit label of the units being saved.
        activity.weightUnit = activity.isKilograms ? "Kilograms" : "Pounds";
        // Height unit label.
        activity.heightUnit = activity.isCentimeters ? "Centimeters" : "Feet & Inches";

        // Update the text view shown in the activity immediately for instant feedback.
        activity.unitText.setText(activity.weightUnit + ", " + activity.heightUnit);

        // Convert the existing height value stored in BmiPreferences.
        if (activity.isCentimeters.booleanValue() != BmiPreferences.isHeightInCm()) {
            // Height is converted only when the picked unit differs from the stored one. This
            // comparison must run before setCentimeters below overwrites the stored flag.
            if (activity.isCentimeters) {
                // Stored height holds whole feet and inches separately. Both are converted and
                // added, then truncated by the int cast.
                double feet = BodyMath.feetToCm(BmiPreferences.getHeight());
                BmiPreferences.setHeight((int) (feet + BodyMath.inchToCm(BmiPreferences.getHeightInch())));
            } else {
                double value = BodyMath.cmToFeet(BmiPreferences.getHeight());
                int feet1 = (int) value;
                // Inches are the fractional feet times 12, then rounded. Example: 5.5 feet gives 5
                // feet and 6 inches.
                int inches = (int) BodyMath.round((value - feet1) * 12, 0);
                BmiPreferences.setHeight(feet1);
                BmiPreferences.setHeightInch(inches);
            }
        }

        // Persist the new unit preference for height.
        BmiPreferences.setHeightInCm(activity.isCentimeters);

        // Convert the existing weight value stored in BmiPreferences.
        if (activity.isKilograms.booleanValue() != BmiPreferences.isWeightInKg()) {
            // Same ordering rule as height: compare with the stored unit before setKilograms
            // overwrites it.
            double weight = BmiPreferences.getWeight();
            if (activity.isKilograms) {
                weight = BodyMath.lbToKg(weight);
            } else {
                // Kilograms to pounds inline. Example: 70 kg becomes about 154.32 lb.
                weight = weight * 2.20462262;
            }
            // Passing through a String narrows the double to float precision.
            BmiPreferences.setWeight(Float.parseFloat(String.valueOf(weight)));
        }

        // Persist the new unit preference for weight.
        BmiPreferences.setWeightInKg(activity.isKilograms);

        // Dismiss the dialog UI.
        dialog.dismiss();
        // Requested after dismissal, the same as the Cancel path, so both exits from the dialog
        // request an interstitial.
        InterstitialAdManager.getInstance(activity).showInterstitial();
    }


}
