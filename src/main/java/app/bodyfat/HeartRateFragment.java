/*
 * Shows a maximum heart rate and five training zones, each spanning 10 percent of that maximum,
 * worked out from the age field and the stored gender. Age edits go through AgeTextWatcher, which
 * saves the age to BmiPreferences and calls calculateHeartZones when the field isn't blank. Gender
 * clicks and refreshFields check isAgeEntered the same way before computing. refreshFields reloads
 * the age and the images from preferences when the fragment resumes or becomes visible.
 */
package app.bodyfat;

import util.BodyMath;
import util.EditTexts;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pulseoximeter.pulse.rate.checker.R;

import prefs.BmiPreferences;

import java.util.Locale;

// Heart Rate fragment calculates heart rate zones based on user's age and gender
public class HeartRateFragment extends Fragment implements View.OnClickListener {

    /**
     * Public because AgeTextWatcher reads it.
     */
    public EditText ageEdit;
    public ImageView womanImage, manImage;
    public TextView maxBpmResult, zone50To60Result, zone60To70Result, zone70To80Result, zone80To90Result, zone90To100Result;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_heart_raet_bmi, container, false);

        womanImage = view.findViewById(R.id.gender_btn_woman);
        manImage = view.findViewById(R.id.gender_btn_man);

        womanImage.setOnClickListener(this);
        manImage.setOnClickListener(this);

        ageEdit = view.findViewById(R.id.ageEditText);
        // Filled before the watcher is added, so this first fill doesn't write back or compute.
        ageEdit.setText((BmiPreferences.getAge()==0)?"":BodyMath.formatNumber(BmiPreferences.getAge()));
        // The watcher keeps this fragment and calls its isAgeEntered and calculateHeartZones.
        ageEdit.addTextChangedListener(new AgeTextWatcher(this));

        maxBpmResult = view.findViewById(R.id.result_maxBpm_tv);
        zone50To60Result = view.findViewById(R.id.heart_zone_5060_result_tv);
        zone60To70Result = view.findViewById(R.id.heart_zone_6070_result_tv);
        zone70To80Result = view.findViewById(R.id.heart_zone_7080_result_tv);
        zone80To90Result = view.findViewById(R.id.heart_zone_8090_result_tv);
        zone90To100Result = view.findViewById(R.id.heart_zone_90100_result_tv);

        updateGenderImages();

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshFields();
    }

    // Calculate heart zones with most up-to-date information
    public final void calculateHeartZones() {

        double maxHrBpm;

        // Each caller shown checks isAgeEntered before this runs, so the field is never blank
        // here.
        int age = EditTexts.toInt(ageEdit);

        if (BmiPreferences.isMale()) {
            // A logistic curve that falls with age. For a man of 30 the exponent is 0.033 × -74.3
            // = -2.452, e to that power is about 0.0861, and 203.7 / 1.0861 gives about 187.5.
            maxHrBpm = 203.7 / (1 + Math.pow(Math.E, 0.033 * (age - 104.3)));
        } else {
            // For a woman of 30 the exponent is 0.0453 × -77.5 = -3.511, e to that power is about
            // 0.0299, and 190.2 / 1.0299 gives about 184.7.
            maxHrBpm = 190.2 / (1 + Math.pow(Math.E, 0.0453 * (age - 107.5)));
        }

        //get heart zones
        maxBpmResult.setText(String.format(Locale.getDefault(), "%.1f", maxHrBpm));
        // Each zone shows its lower and upper percentage of the maximum, rounded to whole beats; a
        // 187.5 maximum gives "94 - 113" here. The device locale sets the number format.
        zone50To60Result.setText(String.format(Locale.getDefault(), "%.0f - %.0f", maxHrBpm * 0.5, maxHrBpm * 0.6));
        zone60To70Result.setText(String.format(Locale.getDefault(), "%.0f - %.0f", maxHrBpm * 0.6, maxHrBpm * 0.7));
        zone70To80Result.setText(String.format(Locale.getDefault(), "%.0f - %.0f", maxHrBpm * 0.7, maxHrBpm * 0.8));
        zone80To90Result.setText(String.format(Locale.getDefault(), "%.0f - %.0f", maxHrBpm * 0.8, maxHrBpm * 0.9));
        zone90To100Result.setText(String.format(Locale.getDefault(), "%.0f - %.0f", maxHrBpm * 0.9, maxHrBpm * 1.0));
    }

    public final boolean isAgeEntered() {
        return !EditTexts.isBlank(ageEdit);
    }

    // Refresh UI when the fragment becomes visible
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {


        if (isVisibleToUser){
            Log.i("setUserVisibleHintheart", "setUserVisibleHint: " );
            refreshFields();
        }


        super.setUserVisibleHint(isVisibleToUser);
    }

    // Update the UI layout with the stored preferences
    public final void refreshFields() {
        // ageEdit is null until onCreateView has run, so a visibility hint that arrives earlier
        // skips the refresh.
        if (ageEdit != null) {
            // This setText fires AgeTextWatcher, which saves the age and computes zones when it
            // isn't blank; the check below computes them again.
            ageEdit.setText((BmiPreferences.getAge()==0)?"":BodyMath.formatNumber(BmiPreferences.getAge()));
            updateGenderImages();

            // A blank age leaves the earlier zone texts as they were.
            if (isAgeEntered())
                calculateHeartZones();
        }

    }

    // Show the gender images for the current setting
    public final void updateGenderImages() {
        manImage.setImageDrawable(!BmiPreferences.isMale() ? getResources().getDrawable(R.drawable.maleunselected) : getResources().getDrawable(R.drawable.male));
        womanImage.setImageDrawable(!BmiPreferences.isMale() ? getResources().getDrawable(R.drawable.female3) : getResources().getDrawable(R.drawable.female4));
    }

    // Option to select the gender or change from male to female
    public final void onClick(View v) {

        if (v.getId() == womanImage.getId()) {
            BmiPreferences.setMale(false);
            updateGenderImages();

            // Gender is saved and the images updated even with no age; zones are computed only
            // once an age exists.
            if (!isAgeEntered()) return;

            calculateHeartZones();
        }

        if (v.getId() == manImage.getId()) {
            BmiPreferences.setMale(true);
            updateGenderImages();

            if (isAgeEntered())
                calculateHeartZones();
        }
    }
}
