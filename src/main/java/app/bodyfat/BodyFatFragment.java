/*
 * Computes a body fat percentage in one of two modes kept in BmiPreferences: from BMI plus age and
 * sex, or from neck, waist and, for women, hip measurements plus height. Age, weight and height
 * edits store their text into BmiPreferences, and restoreInputs writes those saved values back
 * into the fields, labels and switch. The static userVisible flag decides whether a stored text
 * change also recomputes: while restoreInputs refills the fields the watchers only store, then one
 * updateBodyFat runs and the flag drops to false so later typing recomputes. updateBodyFat
 * validates, converts height by unit, computes the percentage, fat and lean mass, and highlights
 * one of four sex-specific range cards.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.pulseoximeter.pulse.rate.checker.R;
import com.dalvivo.pulse.oximeter.heartbeat.bmi.Myapplication;

import prefs.BmiPreferences;

/**
 * Acts as click listener for the two gender images; the BMI switch and the text fields get their
 * own anonymous listeners in onCreateView.
 */
public class BodyFatFragment extends Fragment implements View.OnClickListener {

    /**
     * Row holding the hip input, shown only for women in measurement mode.
     */
    public LinearLayout hipLayout;
    public EditText weightEdit, heightEdit, heightInchEdit, ageEdit, neckEdit, waistEdit, hipEdit;
    public ProgressBar progressBar;
    public CardView cardLow, cardNormal, cardHigh, cardVeryHigh;
    public TextView weightLabel, heightLabel, heightInchLabel, fatPercentText, leanMassText,
            fatMassText, fatLevelLow, fatLevelNormal, fatLevelHigh, fatLevelVeryHigh,
            neckLabel, waistText, hipLabel;
    public ImageView womanButton, manButton;
    /**
     * Static, so it is one flag shared by every instance of this fragment. True means text changes
     * are coming from restoreInputs and must not trigger a recompute; restoreInputs resets it to
     * false when it finishes.
     */
    public static boolean userVisible;
    public CheckBox usingBmiSwitch;
    /**
     * Row holding the neck and waist inputs, hidden while BMI mode is on.
     */
    public LinearLayout neckWaistLayout;
    /**
     * Weight unit suffix with a leading space, rebuilt on each valid updateBodyFat and appended to
     * the fat and lean mass texts.
     */
    public String unit;

    /**
     * Raising userVisible before restoreInputs makes the age, weight and height watchers only save
     * the values that restoreInputs writes back, so updateBodyFat runs once at the end instead of
     * once per field.
     */
    @Override
    public final void onResume() {
        super.onResume();
        userVisible = true;
        restoreInputs();
    }

    /**
     * Reads the unit and mode settings from BmiPreferences, turns the height field into the unit
     * each formula needs, computes the percentage, and either fills the result views or clears
     * them through clearResults.
     */
    public final void updateBodyFat() {
        if (!isInputValid()) {
            clearResults();
            return;
        }

        // The suffix follows the weight unit only, because fat and lean mass are fractions of the
        // entered weight.
        if (BmiPreferences.isWeightInKg() == false) {
            unit = " " + Myapplication.getAppContext().getResources().getString(R.string.lb);
        } else {
            unit = " " + Myapplication.getAppContext().getResources().getString(R.string.Kg);
        }
        double bfp;
        // Parsed as a float and widened, so the weight keeps float precision in all later math.
        double weight = Float.parseFloat(weightEdit.getText().toString());
        // height as entered, converted to cm where needed
        int height = EditTexts.toInt(heightEdit);
        int height_inch = 0;
        // feet part of the height, in inches for the pound formula
        double height_ft;

        // In BMI mode height ends up in total inches for the pound formula (height_ft holds feet
        // times 12, plus height_inch) or in cm for the kg formula.
        if (BmiPreferences.isUsingBmi()){
            if (BmiPreferences.isHeightInCm() == true){
                // A cm height with a pound weight is split into whole feet and rounded inches: if
                // cmToFeet gave 5.5, numB4Point is 5, height_inch is round(0.5 * 12) = 6 and
                // height_ft is 60, so the pound formula sees 66 inches.
                if (BmiPreferences.isWeightInKg() == false){
                    double temp = BodyMath.cmToFeet(height);
                    int numB4Point = (int) temp;
                    double temp1 = numB4Point;
                    height_inch = (int) BodyMath.round((temp - temp1) * 12, 0);
                    height_ft = numB4Point * 12;
                } else {
                    height = EditTexts.toInt(heightEdit);
                    height_ft = 0;
                }
            } else {
                // An empty inch field counts as 0 inches, since isInputValid does not require it.
                height_inch = EditTexts.isBlank(heightInchEdit) ? 0 : EditTexts.toInt(heightInchEdit);
                if (BmiPreferences.isWeightInKg()) {
                    // Here height_ft holds the feet part already converted by feetToCm, and the
                    // int cast truncates the cm sum, so 177.8 is stored as 177.
                    height_ft = BodyMath.feetToCm(height);
                    height = (int) (BodyMath.inchToCm(height_inch) + height_ft);
                } else {
                    // Feet times 12; the inch part is added later when the pound BMI sums
                    // height_ft and height_inch.
                    height_ft = height * 12;
                }
            }
        }else {
            if (BmiPreferences.isHeightInCm() == true){
                // Measurement mode always needs height in cm. A cm height with a pound weight is
                // rounded to the nearest whole inch and converted back, e.g. a split of 5 ft 6 in
                // becomes the truncated cm value of that sum rather than the typed cm.
                if (BmiPreferences.isWeightInKg() == false) {
                    double temp = BodyMath.cmToFeet(height);
                    int numB4Point = (int) temp;
                    double temp1 = numB4Point;
                    height_inch = (int) BodyMath.round((temp - temp1) * 12, 0);
                    double temp2 = BodyMath.feetToCm(numB4Point);
                    height = (int) (BodyMath.inchToCm(height_inch) + temp2);
                } else {
                    height = EditTexts.toInt(heightEdit);
                }
            } else {
                // Feet plus inches become cm; the inch part is also saved to BmiPreferences here,
                // as the watcher does in feet/inch mode.
                height_inch = EditTexts.isBlank(heightInchEdit) ? 0 : EditTexts.toInt(heightInchEdit);
                double temp2 = BodyMath.feetToCm(height);
                height = (int) (BodyMath.inchToCm(height_inch) + temp2);
                BmiPreferences.setHeightInch(height_inch);
            }
            // height_ft is not read in measurement mode; setting it keeps the variable assigned on
            // every path.
            height_ft = 0;
        }

        if (BmiPreferences.isUsingBmi()) {
            double bmi;

            // Imperial BMI: 150 lb at 66 inches gives 150 / 4356 * 703, about 24.21.
            if (BmiPreferences.isWeightInKg() == false) {
                double height2 = height_ft + height_inch;
                bmi = weight / (height2 * height2) * 703;
            } else {
                // Metric BMI uses height in meters from cmToMeter, weight in kg.
                double height_m = BodyMath.cmToMeter(height);
                bmi = weight / (height_m * height_m);
            }

            // Age comes from BmiPreferences rather than the field; the age watcher has already
            // stored the field value before any recompute.
            int age = BmiPreferences.getAge();

            boolean isMale = BmiPreferences.isMale();

            // Children's formula below 18 (3.6 less for boys), the adult formula from 18.
            if (age < 18) {
                // Example: a 12-year-old girl with BMI 20 gives 8.4 + 30.2 + 1.4 = 40.0; a boy
                // with the same values gives 36.4.
                bfp = (age * 0.7) + (bmi * 1.51) + 1.4 - (isMale ? 3.6 : 0);
            } else {
                // Example: a 40-year-old man with BMI 25 gives 30 + 9.2 - 10.8 - 5.4 = 23.0; a
                // woman with the same values gives 33.8.
                bfp = (bmi * 1.20) + (age * 0.23) - (isMale ? 10.8 : 0) - 5.4;
            }
        } else {

            boolean isMale = BmiPreferences.isMale();

            // Hip stays 0 for men, whose hip field is hidden and not validated.
            double neck = 0, hip = 0, waist = 0;

            boolean isCm = BmiPreferences.isHeightInCm();

            // isInputValid has already required these fields to be non-blank and non-zero for the
            // current sex, so the parses read real entries.
            if (isMale) {
                neck = Double.parseDouble(neckEdit.getText().toString());
                waist = Double.parseDouble(waistEdit.getText().toString());
            } else {
                neck = Double.parseDouble(neckEdit.getText().toString());
                waist = Double.parseDouble(waistEdit.getText().toString());
                hip = Double.parseDouble(hipEdit.getText().toString());
            }

            // height is in cm from the branches above in every unit case, while isCm passes the
            // height-unit setting that also labels neck, waist and hip as cm or in.
            bfp = BodyMath.bodyFatFromMeasurements(isCm, isMale, neck, waist, hip, height);
        }
        // Results outside 0 < bfp <= 100, and NaN from a waist smaller than the neck, become
        // the -1 sentinel, so the results are cleared instead of shown.
        if (!(bfp > 0 && bfp <= 100)) {
            bfp = -1;
        }

        // set
        if (bfp == -1) {
            clearResults();
            // A cleared result highlights no card.
            return;
        } else {
            Log.d("BodyFatPercentage", "bfp:" + bfp);
            // The percentage is rounded to one decimal before formatting, e.g. 23.04 shows as
            // 23.0%.
            fatPercentText.setText(BodyMath.formatNumber(BodyMath.round(bfp, 1)) + "%");
            // Fat mass is the percentage of the entered weight, in the same unit: 23% of 80 gives
            // 18.4, leaving 61.6 lean.
            double FATMass = bfp / 100 * weight;
            fatMassText.setText(BodyMath.formatNumber(FATMass) + unit);
            leanMassText.setText(BodyMath.formatNumber(weight - FATMass) + unit);
            // The bar runs from 0 to the saved weight, both truncated to int, so 18.4 of 80 shows
            // as 18 of 80.
            progressBar.setMax((int) BmiPreferences.getWeight());
            progressBar.setProgress((int) (FATMass));

        }

        // change color
        if (BmiPreferences.isMale() == false) {

            // Female ranges: below 21 low, 21 to under 33 normal, 33 to under 39 high, 39 and up
            // very high; exactly one card gets the cardback color. Example: 33.8 highlights the
            // high card. These bounds must stay in step with the labels set in
            // updateFatLevelLabels.
            if (bfp < 21) {
                cardLow.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.cardback));
                cardNormal.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
                cardHigh.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
                cardVeryHigh.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
            } else if (bfp >= 21 && bfp < 33) {
                cardLow.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
                cardNormal.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.cardback));
                cardHigh.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
                cardVeryHigh.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
            } else if (bfp >= 33 && bfp < 39) {
                cardLow.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
                cardNormal.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
                cardHigh.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.cardback));
                cardVeryHigh.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
            } else if (bfp >= 39) {
                cardLow.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
                cardNormal.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
                cardHigh.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
                cardVeryHigh.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.cardback));

            }

        } else {
            // Male ranges: below 8 low, 8 to under 19 normal, 19 to under 25 high, 25 and up very
            // high. Example: 23.0 highlights the high card. Since bfp here lies in (0, 100], one
            // branch always matches.
            if (bfp < 8) {
                cardLow.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.cardback));
                cardNormal.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
                cardHigh.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
                cardVeryHigh.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
            } else if (bfp >= 8 && bfp < 19) {
                cardLow.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
                cardNormal.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.cardback));
                cardHigh.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
                cardVeryHigh.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
            } else if (bfp >= 19 && bfp < 25) {
                cardLow.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
                cardNormal.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
                cardHigh.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.cardback));
                cardVeryHigh.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
            } else if (bfp >= 25) {
                cardLow.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
                cardNormal.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
                cardHigh.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
                cardVeryHigh.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.cardback));
            }
        }
    }

    /**
     * Returns false when age, weight or height is blank, height is not positive, age is outside 1
     * to 150, or weight is zero; in measurement mode the neck and waist, and for women the hip,
     * must also be filled and non-zero. updateBodyFat relies on this before parsing any field.
     */
    public final boolean isInputValid() {
        // Both unit cases check the same three fields; the inch field is never required, and an
        // empty one counts as 0.
        if (BmiPreferences.isHeightInCm() == true) {
            if (EditTexts.isBlank(ageEdit) ||
                    EditTexts.isBlank(weightEdit) ||
                    EditTexts.isBlank(heightEdit)) {
                return false;
            }
        }

        if (BmiPreferences.isHeightInCm() == false){
            if (EditTexts.isBlank(ageEdit) ||
                    EditTexts.isBlank(weightEdit) ||
                    EditTexts.isBlank(heightEdit)) {
                return false;
            }
        }

        // The height value must be positive. The feet field alone carries this check in feet/inch
        // mode, and the inch part may be 0 or empty.
        if (EditTexts.toInt(heightEdit) <= 0){
            return false;
        }

        // Example: an age of 0 or 151 fails here, while 1 and 150 pass.
        if (EditTexts.toInt(ageEdit) <=0 || EditTexts.toInt(ageEdit)>150){
            return false;
        }

        // Only exactly zero is rejected here; a weight such as 0.5 passes on to the formulas.
        if (Double.parseDouble(weightEdit.getText().toString()) == 0) {
            return false;
        }
        if (EditTexts.toInt(heightEdit) == 0) {
            return false;
        }

        // Neck, waist and hip are checked only in measurement mode; in BMI mode their fields may
        // hold anything.
        if (!BmiPreferences.isUsingBmi()) {
        if (BmiPreferences.isMale()) {
            if (EditTexts.isBlank(neckEdit) ||
                    EditTexts.isBlank(waistEdit)) {
                return false;
            }
        } else {
            if (EditTexts.isBlank(neckEdit) ||
                    EditTexts.isBlank(waistEdit) ||
                    EditTexts.isBlank(hipEdit)) {
                return false;
            }
        }

        // The non-blank check above must come first, since parseDouble of empty text throws.
        if (BmiPreferences.isMale()) {
            if (Double.parseDouble(neckEdit.getText().toString()) == 0
                    || Double.parseDouble(waistEdit.getText().toString()) == 0) {
                return false;
            }
        } else {
            if (Double.parseDouble(neckEdit.getText().toString()) == 0
                    || Double.parseDouble(waistEdit.getText().toString()) == 0 ||
                    Double.parseDouble(hipEdit.getText().toString()) == 0) {
                return false;
            }
        }
    }
        return true;
    }

    /**
     * Inflates the layout, binds every view, sets unit labels and section visibility from
     * BmiPreferences, fills the fields, then attaches the age, weight, height and switch
     * listeners.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_body_fat_bmi, container, false);

        womanButton = v.findViewById(R.id.gender_woman_button_bfp);
        womanButton.setOnClickListener(this);

        manButton = v.findViewById(R.id.gender_man_button_bfp);
        manButton.setOnClickListener(this);


        ageEdit = v.findViewById(R.id.ageEditTextbfp);


        weightEdit = v.findViewById(R.id.weightEditTextbfp);

        heightEdit = v.findViewById(R.id.heightEditTextbfp);

        heightInchEdit = v.findViewById(R.id.height_inch_EditTextbfp);

        // The neck, waist and hip watchers recompute on every change regardless of userVisible,
        // because restoreInputs never writes these fields.
        neckEdit = v.findViewById(R.id.neckEditText);
        neckEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateBodyFat();
            }
        });

        waistEdit = v.findViewById(R.id.waistEditText);
        waistEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateBodyFat();

            }
        });

        hipEdit = v.findViewById(R.id.hipEditText);
        hipEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateBodyFat();

            }
        });

        fatPercentText = v.findViewById(R.id.result_fatPercent_textView);

        leanMassText = v.findViewById(R.id.result_leanMass_textView);

        fatMassText = v.findViewById(R.id.result_fatMass_textView);

        fatLevelLow = v.findViewById(R.id.fatLevel_low);
        fatLevelNormal = v.findViewById(R.id.fatLevel_normal);
        fatLevelHigh = v.findViewById(R.id.fatLevel_high);
        fatLevelVeryHigh = v.findViewById(R.id.fatLevel_very_high);

        hipLayout = v.findViewById(R.id.linearhip);
        neckWaistLayout = v.findViewById(R.id.linearneck_waist);
        usingBmiSwitch = v.findViewById(R.id.switchusingbmi);
        neckLabel = v.findViewById(R.id.neckText);
        waistText = v.findViewById(R.id.waisttext);
        hipLabel = v.findViewById(R.id.hipText);

        cardLow = v.findViewById(R.id.cardlow);
        cardNormal = v.findViewById(R.id.cardnormal);
        cardHigh = v.findViewById(R.id.cardhigh);
        cardVeryHigh = v.findViewById(R.id.cardveryhigh);

        progressBar = v.findViewById(R.id.progressBar1);

        weightLabel = v.findViewById(R.id.weightTextbfp);
        heightLabel = v.findViewById(R.id.heightTextbfp);
        heightInchLabel = v.findViewById(R.id.height_inch_Textbfp);

        if (BmiPreferences.isWeightInKg() == false) {
            weightLabel.setText(Myapplication.getAppContext().getResources().getString(R.string.lb));
        } else {
            weightLabel.setText(Myapplication.getAppContext().getResources().getString(R.string.Kg));
        }

        // In feet/inch mode the inch field and its label are shown, with a saved inch value of 0
        // shown as an empty field, and the height label switches to feet.
        if (BmiPreferences.isHeightInCm() == false){
            heightInchEdit.setVisibility(View.VISIBLE);
            heightInchEdit.setText(BmiPreferences.getHeightInch() == 0 ? "" : String.valueOf(BmiPreferences.getHeightInch()));
            neckLabel.setText("in");
            waistText.setText("in");
            if (BmiPreferences.isMale() == false) {
            hipLabel.setText("in");
            }
            heightInchLabel.setVisibility(View.VISIBLE);
            heightInchLabel.setText("in");
            heightLabel.setText("ft");
        }

        // In cm mode the inch field and label are hidden; the measurement labels follow the height
        // unit only while measurement mode is on.
        if (BmiPreferences.isHeightInCm() == false) {
            if (BmiPreferences.isUsingBmi() == false) {
                neckLabel.setText("in");
                waistText.setText("in");
                if (BmiPreferences.isMale() == false) {
                    hipLabel.setText("in");
                }
            }
            heightInchEdit.setVisibility(View.VISIBLE);
            heightInchEdit.setText(BmiPreferences.getHeightInch() == 0 ? "" : String.valueOf(BmiPreferences.getHeightInch()));
            heightInchLabel.setVisibility(View.VISIBLE);
            heightInchLabel.setText("in");
            heightLabel.setText("ft");
        } else {
            if (BmiPreferences.isUsingBmi() == false) {
                neckLabel.setText("cm");
                waistText.setText("cm");
                if (BmiPreferences.isMale() == false) {
                    hipLabel.setText("cm");
                }
            }
            heightInchEdit.setVisibility(View.GONE);
            heightInchLabel.setVisibility(View.GONE);
            heightLabel.setText("cm");
        }

        // The hip row is shown for women and hidden for men, but only in measurement mode.
        if (BmiPreferences.isMale() == false) {
            if (BmiPreferences.isUsingBmi() == false) {
                hipLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (BmiPreferences.isUsingBmi() == false) {
                hipLayout.setVisibility(View.GONE);
            }
        }

        // Measurement mode shows the neck and waist row and sets its unit labels from the height
        // unit.
        if (BmiPreferences.isUsingBmi()){
            usingBmiSwitch.setChecked(true);
        }else {
            usingBmiSwitch.setChecked(false);
            neckWaistLayout.setVisibility(View.VISIBLE);
            if (BmiPreferences.isHeightInCm() == false) {
                neckLabel.setText("in");
                waistText.setText("in");
                if (BmiPreferences.isMale() == false) {
                    hipLabel.setText("in");
                }
            } else {
                neckLabel.setText("cm");
                waistText.setText("cm");
                if (BmiPreferences.isMale() == false) {
                    hipLabel.setText("cm");
                }
            }
        }

        Log.i("fffffff", "onCreateView: ");
        // These fields are filled before the age, weight and height watchers are attached further
        // down, so this first fill neither writes to BmiPreferences nor triggers a recompute. A
        // saved 0 is shown as an empty field.
        ageEdit.setText(BmiPreferences.getAge() == 0 ? "" : BodyMath.formatNumber(BmiPreferences.getAge()));
        weightEdit.setText(BmiPreferences.getWeight() == 0 ? "" : BodyMath.formatNumber(BmiPreferences.getWeight()));
        heightEdit.setText(BmiPreferences.getHeight() == 0 ? "" : String.valueOf(BmiPreferences.getHeight()));

        // The switch stores the chosen mode first, so the visibility changes and the final
        // updateBodyFat all read the new setting.
        usingBmiSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // BMI mode hides the neck and waist row, and hides the hip row for men.
                if (usingBmiSwitch.isChecked()){
                    BmiPreferences.setUsingBmi(true);
                    neckWaistLayout.setVisibility(View.GONE);
                    if (BmiPreferences.isMale()) {
                        hipLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Measurement mode shows the hip row for women only, shows the neck and waist
                    // row, and relabels them in the current height unit.
                    BmiPreferences.setUsingBmi(false);
                    if (BmiPreferences.isMale() == false) {
                        if (BmiPreferences.isUsingBmi() == false) {
                            hipLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (BmiPreferences.isUsingBmi() == false) {
                            hipLayout.setVisibility(View.GONE);
                        }
                    }

                    neckWaistLayout.setVisibility(View.VISIBLE);
                    if (BmiPreferences.isHeightInCm() == false) {
                        neckLabel.setText("in");
                        waistText.setText("in");
                        if (BmiPreferences.isMale() == false){
                            hipLabel.setText("in");
                        }
                    } else {
                        neckLabel.setText("cm");
                        waistText.setText("cm");
                        if (BmiPreferences.isMale() == false){
                            hipLabel.setText("cm");
                        }
                    }
                }
                updateBodyFat();
            }
        });

        // Each of these watchers saves the field to BmiPreferences, with blank saved as 0, and
        // recomputes only when userVisible is false, meaning the change came from typing rather
        // than from restoreInputs.
        ageEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(final Editable s) {

                BmiPreferences.setAge(!EditTexts.isBlank(ageEdit) ? EditTexts.toInt(ageEdit) : 0);
                if (!userVisible)
                    updateBodyFat();

            }
        });

        weightEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(final Editable s) {

                // Weight is stored as a float, matching the Float parse in updateBodyFat and the
                // saved weight used as the progress maximum.
                BmiPreferences.setWeight(!EditTexts.isBlank(weightEdit) ? Float.parseFloat(weightEdit.getText().toString()) : 0);
                if (!userVisible)
                    updateBodyFat();
            }
        });

        heightEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(final Editable s) {

                BmiPreferences.setHeight(!EditTexts.isBlank(heightEdit) ? EditTexts.toInt(heightEdit) : 0);
                if (!userVisible)
                    updateBodyFat();
            }
        });

        // The inch value is stored only in feet/inch mode; in cm mode the field is hidden and its
        // text is not saved.
        heightInchEdit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(final Editable s) {
                if (BmiPreferences.isHeightInCm() == false) {
                    BmiPreferences.setHeightInch(!EditTexts.isBlank(heightInchEdit) ? EditTexts.toInt(heightInchEdit) : 0);
                }
                if (!userVisible)
                    updateBodyFat();
            }
        });
        // The gender images and range labels are set before the first result, so they match the
        // sex read from BmiPreferences.
        updateGenderImages();
        updateFatLevelLabels();

        // If the saved inputs are incomplete, the results start cleared; a computed result appears
        // once restoreInputs or a watcher calls updateBodyFat.
        if (!isInputValid()) clearResults();

        return v;
    }

    /**
     * When the fragment becomes visible, userVisible is raised before restoreInputs so the refill
     * only stores values; when it becomes hidden the flag is cleared.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            userVisible = true;
            Log.i("setUserVisibleHintbfp", "setUserVisibleHint: ");
            restoreInputs();
        } else
            userVisible = false;

        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Reapplies the unit labels, section visibility, switch state and saved values from
     * BmiPreferences, which may have been changed elsewhere, then recomputes once. Callers must
     * set userVisible to true first so the refill of age, weight, height and inch fields does not
     * recompute once per field.
     */
    public final void restoreInputs() {
        if (BmiPreferences.isWeightInKg() == false) {
            weightLabel.setText(Myapplication.getAppContext().getResources().getString(R.string.lb));
        } else {
            weightLabel.setText(Myapplication.getAppContext().getResources().getString(R.string.Kg));
        }

        // Feet/inch mode shows the inch field filled from the saved inch value, which also fires
        // its watcher and stores that same value again.
        if (BmiPreferences.isHeightInCm() == false) {
            if (BmiPreferences.isUsingBmi() == false) {
                neckLabel.setText("in");
                waistText.setText("in");
                if (BmiPreferences.isMale() == false) {
                    hipLabel.setText("in");
                }
            }
            heightInchEdit.setVisibility(View.VISIBLE);
            heightInchEdit.setText(BmiPreferences.getHeightInch() == 0 ? "" : String.valueOf(BmiPreferences.getHeightInch()));
            heightInchLabel.setVisibility(View.VISIBLE);
            heightInchLabel.setText("in");
            heightLabel.setText("ft");
        } else {
            if (BmiPreferences.isUsingBmi() == false) {
                neckLabel.setText("cm");
                waistText.setText("cm");
                if (BmiPreferences.isMale() == false) {
                    hipLabel.setText("cm");
                }
            }

            heightInchEdit.setVisibility(View.GONE);
            heightInchLabel.setVisibility(View.GONE);
            heightLabel.setText("cm");
        }

        if (BmiPreferences.isMale() == false) {
            if (BmiPreferences.isUsingBmi() == false) {
                hipLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (BmiPreferences.isUsingBmi() == false) {
                hipLayout.setVisibility(View.GONE);
            }
        }

        // With the switch unchecked, the hip row visibility is set again for the current sex and
        // the neck and waist row is shown with unit labels.
        if (BmiPreferences.isUsingBmi()){
            usingBmiSwitch.setChecked(true);
        }else {
            usingBmiSwitch.setChecked(false);
            if (BmiPreferences.isMale() == false) {
            if (BmiPreferences.isUsingBmi() == false) {
                hipLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (BmiPreferences.isUsingBmi() == false) {
                hipLayout.setVisibility(View.GONE);
            }
        }
            neckWaistLayout.setVisibility(View.VISIBLE);
            if (BmiPreferences.isHeightInCm() == false) {
                neckLabel.setText("in");
                waistText.setText("in");
                if (BmiPreferences.isMale() == false){
                    hipLabel.setText("in");
                }
            } else {
                neckLabel.setText("cm");
                waistText.setText("cm");
                if (BmiPreferences.isMale() == false){
                    hipLabel.setText("cm");
                }
            }
        }

        // Each setText here fires the field's watcher, which stores the value back to
        // BmiPreferences; because userVisible is true they skip the recompute.
        ageEdit.setText( BmiPreferences.getAge() == 0 ? "" : BodyMath.formatNumber(BmiPreferences.getAge()));
        weightEdit.setText(BmiPreferences.getWeight()  == 0 ? "" : BodyMath.formatNumber(BmiPreferences.getWeight()));
        heightEdit.setText( BmiPreferences.getHeight() == 0 ? "" : String.valueOf(BmiPreferences.getHeight()));

        updateGenderImages();
        updateFatLevelLabels();
        // The single recompute after all fields and labels reflect the saved state.
        updateBodyFat();

        // From here on, typed changes in age, weight, height or inch trigger updateBodyFat through
        // their watchers.
        userVisible = false;
    }


    /**
     * The selected sex shows its highlighted drawable and the other sex its unselected one.
     */
    public final void updateGenderImages() {
        if (BmiPreferences.isMale())
            manButton.setImageDrawable(getResources().getDrawable(R.drawable.male));
        else
            manButton.setImageDrawable(getResources().getDrawable(R.drawable.maleunselected));

        if (!BmiPreferences.isMale())
            womanButton.setImageDrawable(getResources().getDrawable(R.drawable.female3));
        else
            womanButton.setImageDrawable(getResources().getDrawable(R.drawable.female4));
    }

    /**
     * Each gender image stores the sex first, then refreshes the images, the range labels and the
     * hip row before recomputing with the new sex's formula and card thresholds.
     */
    @Override
    public final void onClick(View view) {
        if (view.getId() == womanButton.getId()) {
            BmiPreferences.setMale(false);
            updateGenderImages();
            updateFatLevelLabels();
            // Choosing a woman shows the hip row labeled in the current height unit.
            hipLayout.setVisibility(View.VISIBLE);
            if (BmiPreferences.isHeightInCm() == false) {
                hipLabel.setText("in");
            } else {
                hipLabel.setText("cm");
            }
            updateBodyFat();
        }

        if (view.getId() == manButton.getId()) {
            BmiPreferences.setMale(true);
            updateGenderImages();
            updateFatLevelLabels();
            // Choosing a man hides the hip row; his hip value is then not validated or read.
            hipLayout.setVisibility(View.GONE);
            updateBodyFat();
        }

    }

    /**
     * Resets the shown result: progress 0, the percent text to 0.0%, dashes for fat and lean mass,
     * and all four cards white, so no range is highlighted.
     */
    public final void clearResults() {
        progressBar.setProgress(0);
        fatPercentText.setText("0.0%");
        fatMassText.setText("-");
        leanMassText.setText("-");
        cardLow.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
        cardNormal.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
        cardHigh.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
        cardVeryHigh.setBackgroundColor(Myapplication.getAppContext().getResources().getColor(R.color.white));
    }

    /**
     * Sets the four range labels for the saved sex; they describe the same bounds that
     * updateBodyFat uses to pick the highlighted card, 21, 33 and 39 for women and 8, 19 and 25
     * for men.
     */
    public final void updateFatLevelLabels() {
        if (!BmiPreferences.isMale()) {
            fatLevelLow.setText(Myapplication.getAppContext().getResources().getString(R.string._21));
            fatLevelNormal.setText(Myapplication.getAppContext().getResources().getString(R.string._21_33));
            fatLevelHigh.setText(Myapplication.getAppContext().getResources().getString(R.string._33_39));
            fatLevelVeryHigh.setText(Myapplication.getAppContext().getResources().getString(R.string._39));
        } else {
            fatLevelLow.setText(Myapplication.getAppContext().getResources().getString(R.string._8));
            fatLevelNormal.setText(Myapplication.getAppContext().getResources().getString(R.string._8_19));
            fatLevelHigh.setText(Myapplication.getAppContext().getResources().getString(R.string._19_25));
            fatLevelVeryHigh.setText(Myapplication.getAppContext().getResources().getString(R.string._25));
        }

    }
}
