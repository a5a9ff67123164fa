/*
 * Runs a BMI calculator page from weight and height fields, where height is either centimetres or
 * feet plus a separate inches field. Each edit is saved to BmiPreferences and, unless the static
 * suppressUpdate flag is raised, recomputed by calculateBmi. calculateBmi checks the input through
 * hasValidInput and picks the metric formula or the 703-factor pound formula by the weight unit.
 * It then fills the excess-weight, healthy-range and midpoint texts, sets the disabled indicator
 * seek bar and highlights one category row. onResume and setUserVisibleHint raise the flag and
 * call refreshView, which reloads the units and fields from preferences, calculates once and
 * lowers the flag.
 */
package app.bodyfat;

import util.BodyMath;
import util.EditTexts;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalvivo.pulse.oximeter.heartbeat.bmi.Myapplication;

import prefs.BmiPreferences;

public class  BmiFragment extends Fragment {

    public EditText weightEditText;
    public EditText heightEditText;
    public EditText inchEditText;

    /**
     * A leading space plus the localized kg or lb string, appended to each weight shown in the
     * results; calculateBmi and refreshView reassign it.
     */
    public String unitLabel;

    public TextView weightUnitText, heightUnitText, inchUnitText;
    /**
     * Static, so every instance of this fragment shares it; while it is true the three watchers
     * still save their values but skip calculateBmi.
     */
    public static boolean suppressUpdate = false;
    public TextView bmiText, overWeightText, healthyWeightText, idealWeightText;

    public SeekBar indicatorSeekBar;
    public RelativeLayout underWeightLayout, normalLayout, overWeightLayout, obeseLayout, morbidlyObeseLayout;


    /**
     * Binds the views and fills the inputs from BmiPreferences without computing anything; results
     * first appear when onResume or setUserVisibleHint call refreshView.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(com.pulseoximeter.pulse.rate.checker.R.layout.fragment_bmi, container, false);

        // Set text watchers
        weightEditText = root.findViewById(com.pulseoximeter.pulse.rate.checker.R.id.weightEditTextbmi);
        // A stored zero shows as an empty field. The field is filled before its watcher is
        // attached below, so this first text neither writes back to preferences nor recalculates.
        weightEditText.setText(BmiPreferences.getWeight() == 0 ? "" : BodyMath.formatNumber(BmiPreferences.getWeight()));

        weightEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                // A blank field is stored as 0, which the fill above and refreshView turn back
                // into an empty field.
                float weight = EditTexts.isBlank(weightEditText) ? 0 : Float.parseFloat(weightEditText.getText().toString());
                BmiPreferences.setWeight(weight);

                if (!suppressUpdate)
                    calculateBmi();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        heightEditText = root.findViewById(com.pulseoximeter.pulse.rate.checker.R.id.heightEditTextbmi);
        // Height is shown with String.valueOf rather than formatNumber; like weight, it is filled
        // before its watcher is added.
        heightEditText.setText(BmiPreferences.getHeight() == 0 ? "" : String.valueOf(BmiPreferences.getHeight()));
        heightEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                // Blank becomes 0; in feet mode this field holds whole feet, in centimetre mode
                // whole centimetres.
                int height = EditTexts.isBlank(heightEditText) ? 0 : EditTexts.toInt(heightEditText);
                BmiPreferences.setHeight(height);

                if (!suppressUpdate)
                    calculateBmi();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        inchEditText = root.findViewById(com.pulseoximeter.pulse.rate.checker.R.id.height_inch_EditTextbmi);

        weightUnitText = root.findViewById(com.pulseoximeter.pulse.rate.checker.R.id.weightTextbmi);
        heightUnitText = root.findViewById(com.pulseoximeter.pulse.rate.checker.R.id.heightTextbmi);
        inchUnitText = root.findViewById(com.pulseoximeter.pulse.rate.checker.R.id.height_inch_Textbmi);

        bmiText = root.findViewById(com.pulseoximeter.pulse.rate.checker.R.id.txtbmi_cal);
        // Starts at 0 when the layout gives the BMI text no value.
        if (bmiText.getText().toString().isEmpty()){
            bmiText.setText("0");
        }
        // Only the pound label is applied here; the kilogram label is written later by
        // refreshView.
        if (!BmiPreferences.isWeightInKg()) {
            unitLabel = " " + Myapplication.getAppContext().getResources().getString(com.pulseoximeter.pulse.rate.checker.R.string.lb);
            weightUnitText.setText(unitLabel);
        }

        // Feet mode shows the inch field and its unit and relabels height as ft; hiding them again
        // for centimetre mode is left to refreshView.
        if (!BmiPreferences.isHeightInCm()) {
            inchEditText.setVisibility(View.VISIBLE);
            inchEditText.setText(BmiPreferences.getHeightInch() != 0 ? String.valueOf(BmiPreferences.getHeightInch()) : "");

            inchUnitText.setVisibility(View.VISIBLE);
            inchUnitText.setText("in");
            heightUnitText.setText("ft");
        }

        // Attached after the inch field is filled above, so that fill does not fire it.
        inchEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                // The inch value is saved only in feet mode, but an edit in either mode still
                // triggers a recalculation unless suppressed.
                if (!BmiPreferences.isHeightInCm()) {
                    int inch = EditTexts.isBlank(inchEditText) ? 0 : EditTexts.toInt(inchEditText);
                    BmiPreferences.setHeightInch(inch);
                }

                if (!suppressUpdate)
                    calculateBmi();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });




        // Initialize result text views
        overWeightText = root.findViewById(com.pulseoximeter.pulse.rate.checker.R.id.result_overWeight_textView);
        healthyWeightText = root.findViewById(com.pulseoximeter.pulse.rate.checker.R.id.result_healthyWeight_textView);
        idealWeightText = root.findViewById(com.pulseoximeter.pulse.rate.checker.R.id.result_idealWeight_textView);
        indicatorSeekBar = root.findViewById(com.pulseoximeter.pulse.rate.checker.R.id.seekBarIndicator);
        // Disabled so the user cannot drag it; only calculateBmi moves it.
        indicatorSeekBar.setEnabled(false);


        // Clear previous results if input is invalid
        if (!hasValidInput()) {
            clearResults();
        }
        underWeightLayout = root.findViewById(com.pulseoximeter.pulse.rate.checker.R.id.relunderweight);
        normalLayout = root.findViewById(com.pulseoximeter.pulse.rate.checker.R.id.relnormal);
        overWeightLayout = root.findViewById(com.pulseoximeter.pulse.rate.checker.R.id.reloverweight);
        obeseLayout = root.findViewById(com.pulseoximeter.pulse.rate.checker.R.id.relobese);
        morbidlyObeseLayout = root.findViewById(com.pulseoximeter.pulse.rate.checker.R.id.relmorbidlyobese);

        return root;
    }

    @Override
    public final void onResume() {
        // Raised before super.onResume; refreshView lowers it again at its end, but only when
        // bmiText exists.
        suppressUpdate = true;
        super.onResume();
        refreshView();
    }



    /**
     * True only when weight and the main height field parse to non-zero values. In feet mode an
     * empty inch field counts as zero inches.
     */
    public final boolean hasValidInput() {
        if (BmiPreferences.isHeightInCm()) {
            if (EditTexts.isBlank(weightEditText) || EditTexts.isBlank(heightEditText))
                return false;
        } else {
            if (EditTexts.isBlank(weightEditText) || EditTexts.isBlank(heightEditText))
                return false;
        }

        double weight = Double.parseDouble(weightEditText.getText().toString());

        // These checks use parsed values, so text such as "0" or "0.0" passes the blank test and
        // is still rejected.
        if (weight == 0)
            return false;

        // In feet mode a height of 0 ft is rejected whatever the inch field says, because the inch
        // field is not read.
        if (EditTexts.toInt(heightEditText) == 0)
            return false;

        return true;
    }

    /**
     * Recomputes every result from the current field text, not from preferences, and picks the
     * pound or kilogram formula by the weight unit while converting the height to match. Each call
     * overwrites all result texts, the indicator and the highlights.
     */
    public final void calculateBmi() {
        Log.d("called:","getBmiCalculation");

        // Ensures a non-zero weight and main height before any formula runs; failing input resets
        // the results instead.
        if (!hasValidInput()) {
            clearResults();
            return;
        }
        // heightAsInch holds inches in pound mode but centimetres in kilogram mode with a feet
        // height; feet likewise ends up holding centimetres whenever the kilogram formula is used.
        double weight, heightAsInch = 0, heightAsInchDecimal = 0, bmi;
        int feet = 0, inch = 0;
        weight = Float.parseFloat(weightEditText.getText().toString());

        if (!BmiPreferences.isHeightInCm()) {
            feet = EditTexts.toInt(heightEditText);
            inch = EditTexts.isBlank(inchEditText) ? 0 : EditTexts.toInt(inchEditText);

            // Pounds with a feet height: whole feet become inches now and the inch field is added
            // at the pound formula below, so 5 ft 7 in gives 60 and then 67.
            if (!BmiPreferences.isWeightInKg())
                heightAsInch = feet * 12;
            else {
                // Kilograms with a feet height: feet and inches are converted to centimetres, and
                // the whole-centimetre part is stored in feet for the metric formula, which drops
                // any fraction.
                heightAsInch = BodyMath.feetToCm(feet);
                heightAsInch += BodyMath.inchToCm(inch);

                feet = (int) heightAsInch;
            }
        } else {
            // In centimetre mode the main field already holds the centimetre height.
            feet = EditTexts.toInt(heightEditText);
            if (!BmiPreferences.isWeightInKg()) {
                // Split the centimetre height into whole feet and remaining inches
                heightAsInchDecimal = BodyMath.cmToFeet(feet);
                // Example: a cmToFeet result of 5.58 keeps 5 whole feet (60 in) and turns 0.58 ft
                // into 6.96 in, which rounds to 7, giving 67 in after the addition below.
                int wholeFeet = (int) heightAsInchDecimal;
                heightAsInchDecimal = heightAsInchDecimal - wholeFeet;
                heightAsInchDecimal *= 12;
                inch = (int) BodyMath.round(heightAsInchDecimal, 0);

                heightAsInch = wholeFeet * 12;
            }
        }

        double underWeight, overWeight, yourWeight;

        // Pound formula: BMI = 703 × lb / in², and the healthy range is BMI 18.5 to 24.9 solved
        // for weight. Example: 67 in and 150 lb give 4489 in², a range of 118.1 to 159.0 lb and
        // BMI 23.5.
        if (!BmiPreferences.isWeightInKg()) {
            unitLabel = " " + Myapplication.getAppContext().getResources().getString(com.pulseoximeter.pulse.rate.checker.R.string.lb);
            // Leftover inches from either height mode are added only here, after the whole-feet
            // part was set above.
            heightAsInch += inch;
            underWeight = heightAsInch * heightAsInch * 18.5 / 703;
            overWeight = 24.9 * (heightAsInch * heightAsInch) / 703;
            bmi = (weight / (heightAsInch * heightAsInch)) * 703;
        } else {
            // Metric formula: BMI = kg / m², with feet holding the height in centimetres. If
            // cmToMeter(170) is 1.7, then 65 kg gives BMI 22.5 and a range of 53.5 to 72.0 kg.
            unitLabel = " " + Myapplication.getAppContext().getResources().getString(com.pulseoximeter.pulse.rate.checker.R.string.Kg);

            underWeight = 18.5 * BodyMath.cmToMeter(feet) * BodyMath.cmToMeter(feet);
            overWeight = 24.9 * BodyMath.cmToMeter(feet) * BodyMath.cmToMeter(feet);
            bmi = weight / (BodyMath.cmToMeter(feet) * BodyMath.cmToMeter(feet));
        }
        Log.i("bmiiiiiiii","getBmiCalculation: "+weight+"   //"+feet );

        // Midpoint of the healthy range; 118.13 and 159.0 lb give 138.56 lb.
        yourWeight = (overWeight - underWeight) / 2 + underWeight;

        // Display various weight ranges
        double diffBtwOverWeight_YourWeight = weight - overWeight;
        diffBtwOverWeight_YourWeight = BodyMath.round(diffBtwOverWeight_YourWeight, 1);
        if (diffBtwOverWeight_YourWeight < 0)
            overWeightText.setText("0" + unitLabel);
        else
            overWeightText.setText(BodyMath.formatNumber(diffBtwOverWeight_YourWeight) + unitLabel);
        // Both bounds are rounded to one decimal, joined by a dash and followed by the unit.
        String healthyWeightRange = String.valueOf(BodyMath.round(underWeight, 1) + " - " + BodyMath.round(overWeight, 1)) + unitLabel;
        healthyWeightText.setText(healthyWeightRange);

        String idealWeight = BodyMath.formatNumber(yourWeight) + unitLabel;
        idealWeightText.setText(idealWeight);

        // The three middle bands each map linearly onto 20 steps (20–40, 40–60, 60–80), while
        // underweight and BMI 40 or more sit at a fixed 10 and 90. For example, BMI 23.49 gives 20
        // + 4.99 / 6.5 × 20 = 35. A NaN BMI matches no band and leaves 0.
        int progress = 0;
        if (bmi < 18.5) { // Underweight
            progress = (int) (10); // 0 to 20
        } else if (bmi >= 18.5 && bmi < 25) { // Normal
            progress = scaleProgress(18.5, 25, bmi, 20); // 20 to 40
        } else if (bmi >= 25 && bmi < 30) { // Overweight
            progress = scaleProgress(25, 30, bmi, 40); // 40 to 60
        } else if (bmi >= 30 && bmi < 40) { // Obesity
            progress = scaleProgress(30, 40, bmi, 60); // 60 to 80
        } else if (bmi >= 40) { // Morbidly Obese
            progress = 90; // Max value is 90
        }


        // Paints the row for the BMI's band gray and the other four white, using the same
        // thresholds as the indicator bands.
        if (underWeightLayout != null ||
                normalLayout != null ||
                overWeightLayout != null ||
                obeseLayout != null ||
                morbidlyObeseLayout != null) {

            if (bmi < 18.5) { // Underweight
                // Update the layout color for underweight
                underWeightLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.gray));
                normalLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.white)); // Default
                overWeightLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.white)); // Default
                obeseLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.white)); // Default
                morbidlyObeseLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.white)); // Default
            } else if (bmi >= 18.5 && bmi < 25) { // Normal
                // Update the layout color for normal
                underWeightLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.white)); // Default
                normalLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.gray));
                overWeightLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.white)); // Default
                obeseLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.white)); // Default
                morbidlyObeseLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.white)); // Default
            } else if (bmi >= 25 && bmi < 30) { // Overweight
                // Update the layout color for overweight
                underWeightLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.white)); // Default
                normalLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.white)); // Default
                overWeightLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.gray));
                obeseLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.white)); // Default
                morbidlyObeseLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.white)); // Default
            } else if (bmi >= 30 && bmi < 40) { // Obesity
                // Update the layout color for obesity
                underWeightLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.white)); // Default
                normalLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.white)); // Default
                overWeightLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.white)); // Default
                obeseLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.gray));
                morbidlyObeseLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.white)); // Default
            } else if (bmi >= 40) { // Morbidly Obese
                // Update the layout color for morbidly obese
                underWeightLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.white)); // Default
                normalLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.white)); // Default
                overWeightLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.white)); // Default
                obeseLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.white)); // Default
                morbidlyObeseLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.gray));
            }
        }
        indicatorSeekBar.setProgress(progress);
        // An infinite BMI, which a zero converted height produces, is shown as 0 instead of the
        // infinity text.
        String bmiResultString = (bmi == Double.POSITIVE_INFINITY || bmi == Double.NEGATIVE_INFINITY) ? "0" : BodyMath.formatNumber(bmi);

        bmiText.setText(bmiResultString);
    }


    /**
     * Reloads units, fields and visibility from BmiPreferences and then recalculates once; it does
     * nothing until onCreateView has assigned the views, which it tests through bmiText.
     */
    public final void refreshView() {

    if (bmiText!=null){
        String bmiTextString = bmiText.getText().toString();
        if (bmiTextString.isEmpty()) {
            bmiText.setText("0");
        }
        // The label comes from the stored weight unit, so a changed unit preference appears on the
        // next resume or page show.
        String bmiResultString = BmiPreferences.isWeightInKg() ?
                " " + Myapplication.getAppContext().getResources().getString(com.pulseoximeter.pulse.rate.checker.R.string.Kg)
                :
                " " + Myapplication.getAppContext().getResources().getString(com.pulseoximeter.pulse.rate.checker.R.string.lb);


        unitLabel = bmiResultString;
        weightUnitText.setText(unitLabel);
        // These setText calls fire the watchers, which write the values back to preferences.
        // onResume and setUserVisibleHint raise suppressUpdate first so the watchers skip
        // recalculating.
        weightEditText.setText(BmiPreferences.getWeight() == 0 ? "" : BodyMath.formatNumber(BmiPreferences.getWeight()));
        heightEditText.setText(BmiPreferences.getHeight() == 0 ? "" : String.valueOf(BmiPreferences.getHeight()));


        // Unlike onCreateView, this also hides the inch field and its unit and relabels height as
        // cm when height is in centimetres.
        if (!BmiPreferences.isHeightInCm()) {
            inchEditText.setVisibility(View.VISIBLE);
            inchEditText.setText(BmiPreferences.getHeightInch() != 0 ? String.valueOf(BmiPreferences.getHeightInch()) : "");

            inchUnitText.setVisibility(View.VISIBLE);
            inchUnitText.setText("in");
            heightUnitText.setText("ft");
        } else {
            inchEditText.setVisibility(View.GONE);
            inchUnitText.setVisibility(View.GONE);

            heightUnitText.setText("cm");
        }


        // A single recalculation after all fields are reloaded; it runs even while the flag is
        // raised because it is called directly.
        calculateBmi();

        // The flag is lowered only here, so while bmiText is null it stays raised and the watchers
        // keep skipping recalculation.
        suppressUpdate = false;
        }
    }

    // Maps a BMI inside [low, high) onto a 20-step stretch of the indicator starting at base
    public static int scaleProgress(double low, double high, double bmi, int base) {
        // The ×100 and ÷100 cancel, leaving fraction × 20 + base, truncated by the cast; (25, 30,
        // 27.5, 40) gives 0.5 × 20 + 40 = 50.
        return (int) ((bmi - low) / (high - low) * 100.0 * 20.0 / 100.0 + base);
    }


    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // True when the page is shown: raising the flag lets refreshView reload the fields with
        // one recalculation. On false the flag is only lowered.
        if (isVisibleToUser) {
            suppressUpdate = true;
            refreshView();

        } else
            suppressUpdate = false;
    }

    /**
     * Resets the three result texts to a dash and the BMI to 0; onCreateView calls it, and so does
     * calculateBmi whenever it rejects the input.
     */
    public final void clearResults() {
        overWeightText.setText("-");
        healthyWeightText.setText("-");
        idealWeightText.setText("-");

        bmiText.setText("0");
        // Reset all category highlights
        if (  underWeightLayout != null ||
                normalLayout != null ||
                overWeightLayout != null ||
                obeseLayout != null ||
                morbidlyObeseLayout != null) {
            underWeightLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.white)); // Default
            normalLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.white)); // Default
            overWeightLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.white)); // Default
            obeseLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.white)); // Default
            morbidlyObeseLayout.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(com.pulseoximeter.pulse.rate.checker.R.color.white)); // Default
        }
    }
}
