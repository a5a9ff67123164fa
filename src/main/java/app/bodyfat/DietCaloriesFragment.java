/*
 * Runs a calorie calculator: the age, weight and height fields, the gender images and the activity
 * radio group feed BodyMath, which gives a BMR, a maintenance figure and loss and gain targets for
 * the result views. Each field edit is written straight into BmiPreferences, and the fields are
 * refilled from those preferences in onCreateView, onResume and setUserVisibleHint. The static
 * updatesSuppressed flag lets refreshFields refill the fields without every text watcher
 * recalculating; refreshFields then computes once and clears the flag. Blank or out-of-range input
 * shows "-" in every result view instead of numbers.
 */
package app.bodyfat;

import util.BodyMath;
import util.EditTexts;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pulseoximeter.pulse.rate.checker.R;
import com.dalvivo.pulse.oximeter.heartbeat.bmi.Myapplication;

import prefs.BmiPreferences;

// Diet & Calories BMI fragment also computes daily calorie requirements
public class DietCaloriesFragment extends Fragment implements View.OnClickListener {

    public RadioGroup activityGroup;
    public RadioButton sedentaryActivityButton, lightActivityButton, moderateActivityButton, veryActivityButton, extremeActivityButton;
    public ImageView womanImage, manImage;
    /**
     * Set by calculateCalories and shown in bmrResultView.
     */
    public double bmrResult;
    public EditText ageEdit, weightEdit, heightEdit, heightInchEdit;
    public TextView bmrResultView, maintainWeightResult, smoothWeightLossResult, fastWeightLossResult, smoothWeightGainResult,
            activityLabel, weightUnitView, heightUnitView, heightInchLabel;
    /**
     * Set only by the first calculation in onCreateView, which works from stored preferences
     * rather than the fields.
     */
    public double bmrValue;
    /**
     * Holds 1 to 5 as set by the radio listener and is passed to BodyMath.maintenanceCalories; the
     * starting 2 matches the light button.
     */
    public int activityLevel = 2;
    /**
     * Static, so it is shared by every instance of this fragment class; while it is true the four
     * text watchers still store their values but skip calculateCalories.
     */
    public static boolean updatesSuppressed = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dietcalories_bmi, container, false);


        womanImage = view.findViewById(R.id.gender_woman_button_diet);
        womanImage.setOnClickListener(this);
        manImage = view.findViewById(R.id.gender_man_button_diet);
        manImage.setOnClickListener(this);

        ageEdit = view.findViewById(R.id.ageEditTextdiet);
        weightEdit = view.findViewById(R.id.weightEditTextdiet);
        heightEdit = view.findViewById(R.id.heightEditTextdiet);
        // Shown only in feet mode, where heightEdit holds whole feet and this field the remaining
        // inches.
        heightInchEdit=view.findViewById(R.id.height_inch_EditTextdiet);

        activityGroup = view.findViewById(R.id.rediogroupActivity);

        sedentaryActivityButton = view.findViewById(R.id.activ_sedantery);
        lightActivityButton = view.findViewById(R.id.activ_light);
        moderateActivityButton = view.findViewById(R.id.activ_moderate);
        veryActivityButton = view.findViewById(R.id.activ_very);
        extremeActivityButton = view.findViewById(R.id.activ_extreme);

        bmrResultView = view.findViewById(R.id.BMR_result_textView);
        maintainWeightResult = view.findViewById(R.id.maintaineWeightResult_textView);
        smoothWeightLossResult = view.findViewById(R.id.smoothWeightLossResult_textView);
        fastWeightLossResult = view.findViewById(R.id.fastWeightLoosResult_textView);
        smoothWeightGainResult = view.findViewById(R.id.smoothWeightGainResult_textView);
        activityLabel = view.findViewById(R.id.activityLabel);
        weightUnitView = view.findViewById(R.id.weightTextdiet);
        heightUnitView = view.findViewById(R.id.heightTextdiet);
        heightInchLabel=view.findViewById(R.id.height_inch_Textdiet);

        // Only the pound label is set here; in kg mode the label keeps the text the layout gives
        // it.
        if (!BmiPreferences.isWeightInKg()) {
            weightUnitView.setText(Myapplication.getAppContext().getResources().getString(R.string.lb));
        }

        if(!BmiPreferences.isHeightInCm()){
            heightInchEdit.setVisibility(View.VISIBLE);
            // A stored 0 inches is shown as an empty field.
            heightInchEdit.setText((BmiPreferences.getHeightInch()==0)?"":String.valueOf(BmiPreferences.getHeightInch()));
            heightInchLabel.setVisibility(View.VISIBLE);
            heightInchLabel.setText("in");
            heightUnitView.setText(("ft"));
        }

        // A stored 0 means no value and shows as an empty field. These setText calls run before
        // the text watchers are added further down, so they don't write back to preferences or
        // trigger a calculation.
        ageEdit.setText((BmiPreferences.getAge()==0)?"":BodyMath.formatNumber(BmiPreferences.getAge()));
        weightEdit.setText((BmiPreferences.getWeight()==0f)?"": BodyMath.formatNumber(BmiPreferences.getWeight()));
        heightEdit.setText((BmiPreferences.getHeight()==0)?"":String.valueOf(BmiPreferences.getHeight()));

        // This listener is attached before the saved button is checked further down, so that first
        // check also fires it. Each check maps the button to a level and a label, recalculates
        // with the new level and saves the level.
        activityGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.activ_sedantery:
                        activityLevel = 1;
                        activityLabel.setText("Sedentary Activity");
                        break;
                    case R.id.activ_light:
                        activityLevel = 2;
                        activityLabel.setText("Light Activity");
                        break;
                    case R.id.activ_moderate:
                        activityLevel = 3;
                        activityLabel.setText("Moderate Activity");
                        break;
                    case R.id.activ_very:
                        activityLevel = 4;
                        activityLabel.setText("Vigorous Activity");
                        break;
                    case R.id.activ_extreme:
                        activityLevel = 5;
                        activityLabel.setText("Extreme Activity");
                        break;
                }

                // calculateCalories reads the activityLevel field just set, so the new level is
                // used at once.
                calculateCalories();
                // Store the chosen activity level
                Myapplication.getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE).edit().putInt("IS_ACTIVITY_GOAL_calculation",activityLevel).commit();


            }
        });
        Myapplication.getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE).getInt("IS_CAL_GOAL_calculation",1);

        // Overwritten by the radio listener when the saved activity button is checked further
        // down.
        activityLevel = BmiPreferences.getActivityLevel();

        double weight = BmiPreferences.getWeight();
        int heightCm=BmiPreferences.getHeight();
        int height;
        // In feet mode the stored height is in feet: it is converted to cm, the stored inches
        // converted to cm are added, and the sum is cut down to whole centimetres.
        if(!BmiPreferences.isHeightInCm()){
            double d=BodyMath.feetToCm(heightCm);
            height = (int) (d+BodyMath.inchToCm(BmiPreferences.getHeightInch()));
        }
        else{
            // In cm mode with kg weight, the stored height is used as it is.
            if(BmiPreferences.isWeightInKg()){
                height=BmiPreferences.getHeight();
            }else{
                // Round the height through whole feet and inches
                double ii = BodyMath.cmToFeet(heightCm);
                // Height in cm is rounded through whole feet and inches. For example, if cmToFeet
                // gave 5.75, feet is 5, the fraction 0.75 gives 9 inches, and height becomes
                // feetToCm(5) plus inchToCm(9), cut to whole cm.
                int feet = (int) ii;
                double d=BodyMath.feetToCm(feet);
                double fractionalPart = ii - feet;
                double inches = 12 * fractionalPart;
                inches = BodyMath.round(inches, 0);
                int inchesint = (int) inches;
                height = (int) (d+BodyMath.inchToCm((inchesint)));
            }

        }


        boolean isMaleNow;
        // In pound mode the stored weight is in pounds and is converted to kg before the BMR.
        // Gender is read the same way in both branches.
        if (!BmiPreferences.isWeightInKg()) {
            isMaleNow = BmiPreferences.isMale();
            weight = BodyMath.lbToKg(weight);
        } else {
            isMaleNow = BmiPreferences.isMale();
        }

        // A blank age was stored as 0 and is passed as 0 here.
        bmrValue = BodyMath.calculateBmr(isMaleNow, weight,  height, BmiPreferences.getAge());

        double calMaintainWeight = BodyMath.maintenanceCalories(bmrValue, activityLevel);
        double calWeightLoss = BodyMath.weightLossCalories(BmiPreferences.isMale(), calMaintainWeight);
        double calFastWeightLoss = BodyMath.fastWeightLossCalories(BmiPreferences.isMale(), calMaintainWeight);
        // The gain target is maintenance plus 500 for either gender; for example, 2000.0 gives
        // 2500.0.
        double calWeightGain = calMaintainWeight + 500;

        maintainWeightResult.setText(BodyMath.formatNumber(BodyMath.round(calMaintainWeight, 1)));
        smoothWeightLossResult.setText(BodyMath.formatNumber(BodyMath.round(calWeightLoss, 1)));
        fastWeightLossResult.setText(BodyMath.formatNumber(BodyMath.round(calFastWeightLoss, 1)));
        smoothWeightGainResult.setText(BodyMath.formatNumber(BodyMath.round(calWeightGain, 1)));

        // Blank or out-of-range fields replace the figures just written with "-". The initial
        // radio check further down then runs calculateCalories, which also fills bmrResultView.
        if (isInputValid() == false) clearResults();

        // Listeners to handle fragment-only updates
        ageEdit.addTextChangedListener(new TextWatcher() {

            // Stores 0 when the field is blank. The preference write happens even
            // while updates are suppressed.
            public void afterTextChanged(Editable s) {
                int user_age = EditTexts.isBlank(ageEdit)
                        ? 0 : EditTexts.toInt(ageEdit);
                BmiPreferences.setAge(user_age);

                if (!updatesSuppressed) calculateCalories();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        weightEdit.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // Weight is kept as a float in whatever unit the label shows.
                float user_weight = EditTexts.isBlank(weightEdit)
                        ? 0f : Float.parseFloat(weightEdit.getText().toString());
                BmiPreferences.setWeight(user_weight);

                if (!updatesSuppressed) calculateCalories();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        heightEdit.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                int userheight = EditTexts.isBlank(heightEdit)
                        ? 0 : EditTexts.toInt(heightEdit);
                BmiPreferences.setHeight(userheight);

                if (!updatesSuppressed) calculateCalories();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        heightInchEdit.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // Inches are stored only in feet mode. In cm mode the field is hidden, but an edit
                // there still triggers a recalculation.
                if(!BmiPreferences.isHeightInCm()){
                    int userheightInch=EditTexts.isBlank(heightInchEdit)
                            ? 0 : EditTexts.toInt(heightInchEdit);

                    BmiPreferences.setHeightInch(userheightInch);
                }

                if (!updatesSuppressed) calculateCalories();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Images show the stored gender before any click.
        updateGenderImages();

        // Checking the saved button fires the group listener, which sets activityLevel,
        // recalculates and saves the level. Any stored value outside 1 to 5 falls back to light,
        // level 2.
        switch (BmiPreferences.getActivityLevel()) {
            case 1:
                sedentaryActivityButton.setChecked(true);
                break;
            case 2:
                lightActivityButton.setChecked(true);
                break;
            case 3:
                moderateActivityButton.setChecked(true);
                break;
            case 4:
                veryActivityButton.setChecked(true);
                break;
            case 5:
                extremeActivityButton.setChecked(true);
                break;
            default:
                lightActivityButton.setChecked(true);
                break;
        }

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Set before refreshFields so that its setText calls don't each recalculate; refreshFields
        // clears the flag at its end.
        updatesSuppressed = true;

        refreshFields();
    }

    public final void calculateCalories() {

        Log.d("called:","getCal");
        // Returns early on invalid input, so the parsing below never sees a blank field.
        if (!isInputValid()){
            clearResults();
            return;
        }

        // Works from the current field text rather than preferences, so the result follows what is
        // being typed.
        double weight = Float.parseFloat(weightEdit.getText().toString());
        int height;
        if(!BmiPreferences.isHeightInCm()){
            double d=BodyMath.feetToCm(EditTexts.toInt(heightEdit));
            // A blank inch field counts as 0 inches; the rest follows the same height rules as
            // onCreateView.
            height = (int) (d+BodyMath.inchToCm(EditTexts.isBlank(heightInchEdit) ? 0 : EditTexts.toInt(heightInchEdit)));
        }
        else{
            if(BmiPreferences.isWeightInKg()){
                height=EditTexts.toInt(heightEdit);
            }else{

                double ii = BodyMath.cmToFeet(EditTexts.toInt(heightEdit));
                int feet = (int) ii;
                double d=BodyMath.feetToCm(feet);
                double fractionalPart = ii - feet;
                double inches = 12 * fractionalPart;
                inches = BodyMath.round(inches, 0);
                int inchesint = (int) inches;
                height = (int) (d+BodyMath.inchToCm((inchesint)));
            }

        }

        boolean isMaleNow;

        if (!BmiPreferences.isWeightInKg()) {
            weight = BodyMath.lbToKg(weight);
            // Pounds are converted to kg before the BMR, as in onCreateView.
            isMaleNow = BmiPreferences.isMale();
        } else {
            isMaleNow = BmiPreferences.isMale();
        }
        bmrResult = BodyMath.calculateBmr(isMaleNow, weight, height, BmiPreferences.getAge());

        Log.i("bfpppp", "getBmiCalculation: " + weight + "   //" + height);
        bmrResultView.setText(String.valueOf(BodyMath.formatNumber(bmrResult)));

        // Same derivation as in onCreateView, but from the BMR just computed.
        double calMaintainWeight = BodyMath.maintenanceCalories(bmrResult, activityLevel);
        double calWeightLoss = BodyMath.weightLossCalories(BmiPreferences.isMale(), calMaintainWeight);
        double calFastWeightLoss = BodyMath.fastWeightLossCalories(BmiPreferences.isMale(), calMaintainWeight);
        double calWeightGain = calMaintainWeight + 500;

        maintainWeightResult.setText(BodyMath.formatNumber(BodyMath.round(calMaintainWeight, 1)));
        smoothWeightLossResult.setText(BodyMath.formatNumber(BodyMath.round(calWeightLoss, 1)));
        fastWeightLossResult.setText(BodyMath.formatNumber(BodyMath.round(calFastWeightLoss, 1)));
        smoothWeightGainResult.setText(BodyMath.formatNumber(BodyMath.round(calWeightGain, 1)));
    }

    // Check that the required fields are filled in and within range
    public final boolean isInputValid() {
        // In cm mode the hidden inch field is ignored; a blank age, weight or height makes input
        // invalid.
        if((BmiPreferences.isHeightInCm())&&(EditTexts.isBlank(ageEdit)
                || EditTexts.isBlank(weightEdit) || EditTexts.isBlank(heightEdit))){
            // The cm-mode blank check is done first, so the parses below only run once the three
            // fields hold text.
            return false;
        }
        // && binds tighter than ||, so the zero-weight, zero-height and age checks apply in both
        // units. Age must be 1 to 150. An empty inch field counts as 0 in, so 5 ft 0 in is
        // accepted.
        return !((!BmiPreferences.isHeightInCm())&&(
                EditTexts.isBlank(ageEdit)
                || EditTexts.isBlank(weightEdit)
                || EditTexts.isBlank(heightEdit))
                || Double.parseDouble(weightEdit.getText().toString()) == 0
                || EditTexts.toInt(heightEdit) == 0
                || EditTexts.toInt(ageEdit) <= 0
                || EditTexts.toInt(ageEdit) > 150);
    }

    // Refresh UI when the fragment becomes visible
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // On becoming visible, recalculation is suppressed while refreshFields reloads the stored
        // values, and refreshFields clears the flag at its end. On hiding, the flag is cleared so
        // that edits recalculate.
        if (isVisibleToUser) {
            updatesSuppressed = true;
            Log.i("setUserVisibleHintdiet", "setUserVisibleHint: " );
            refreshFields();
        } else
            updatesSuppressed = false;

        super.setUserVisibleHint(isVisibleToUser);
    }

    // Update the UI layout with the stored preferences
    public final void refreshFields() {
        // Both unit labels are set here, unlike onCreateView, so the labels follow whichever unit
        // is stored at each refresh.
        if(!BmiPreferences.isWeightInKg()){
            weightUnitView.setText(Myapplication.getAppContext().getResources().getString(R.string.lb));

        } else weightUnitView.setText(Myapplication.getAppContext(). getResources().getString(R.string.Kg));

        if(!BmiPreferences.isHeightInCm()){
            heightInchEdit.setVisibility(View.VISIBLE);
            heightInchEdit.setText((BmiPreferences.getHeightInch()==0)?"":String.valueOf(BmiPreferences.getHeightInch()));

            heightInchLabel.setVisibility(View.VISIBLE);
            heightInchLabel.setText("in");

            heightUnitView.setText(("ft"));
        } else {
            // cm mode hides the inch field and label but leaves their text in place.
            heightInchEdit.setVisibility(View.GONE);
            heightInchLabel.setVisibility(View.GONE);

            heightUnitView.setText(("cm"));
        }

        // Each setText fires the matching watcher, which writes the same value back to
        // BmiPreferences. Because updatesSuppressed is true, the watchers skip calculateCalories.
        ageEdit.setText((BmiPreferences.getAge()==0)?"":BodyMath.formatNumber(BmiPreferences.getAge()));
        weightEdit.setText((BmiPreferences.getWeight()==0f)?"": BodyMath.formatNumber(BmiPreferences.getWeight()));
        heightEdit.setText((BmiPreferences.getHeight()==0)?"":String.valueOf(BmiPreferences.getHeight()));

        // Checking a button that is already checked doesn't fire the group listener, so the
        // explicit calculateCalories call below is still needed.
        switch (BmiPreferences.getActivityLevel()) {
            case 1:
                sedentaryActivityButton.setChecked(true);
                break;
            case 2:
                lightActivityButton.setChecked(true);
                break;
            case 3:
                moderateActivityButton.setChecked(true);
                break;
            case 4:
                veryActivityButton.setChecked(true);
                break;
            case 5:
                extremeActivityButton.setChecked(true);
                break;
            default:
                lightActivityButton.setChecked(true);
                break;
        }

        updateGenderImages();
        // A single recalculation after every field is set.
        calculateCalories();

        // Edits recalculate again from here on.
        updatesSuppressed = false;
    }

    // Show the gender images for the current setting

    public final void updateGenderImages() {
        // Male selected shows the male and female4 images; otherwise it shows maleunselected and
        // female3.
        manImage.setImageDrawable(!BmiPreferences.isMale() ? getResources().getDrawable(R.drawable.maleunselected) : getResources().getDrawable(R.drawable.male));
        womanImage.setImageDrawable(!BmiPreferences.isMale() ? getResources().getDrawable(R.drawable.female3) : getResources().getDrawable(R.drawable.female4));
    }

    // Option to select gender or change from male to female
    public final void onClick(View v) {
        // These are two separate checks, and at most one matches a click.
        if (v.getId() == womanImage.getId()) {
            BmiPreferences.setMale(false);
            updateGenderImages();
            // The BMR and both loss targets depend on gender, so the figures are recalculated.
            calculateCalories();
        }
        if (v.getId() == manImage.getId()) {
            BmiPreferences.setMale(true);
            updateGenderImages();
            calculateCalories();
        }
    }

    public final void clearResults() {
        // "-" in each result view marks that no figure can be computed.
        bmrResultView.setText("-");
        maintainWeightResult.setText("-");
        smoothWeightLossResult.setText("-");
        fastWeightLossResult.setText("-");
        smoothWeightGainResult.setText("-");
    }

}
