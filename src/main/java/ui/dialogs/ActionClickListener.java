package ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pulseoximeter.pulse.rate.checker.R;
import com.dalvivo.pulse.oximeter.heartbeat.bmi.Activity.SettingActivity;
import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.BodyTemperatureActivity;

import base.BaseActivity;

import prefs.BmiPreferences;

import handlers.KilogramsClickListener;

import listener.SettingsFlagClickListener;

import java.util.Objects;

/**
 * A single, unified click listener to handle multiple type of actions.
 * The type of action is determined by the 'mode' passed to the constructor.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Mode 0 opens the unit dialog on a SettingActivity; any other value saves an entry on a
     * BodyTemperatureActivity. The activity must match the mode, or the cast fails at click time.
     */
    public final int mode;
    public final BaseActivity activity;

    /**
     * Constructor now takes a mode to differentiate actions.
     * @param activity The hosting activity (SettingActivity for mode 0, BodyTemperatureActivity otherwise).
     * @param mode The specific action to perform.
     */
    public ActionClickListener(final BaseActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }



    /**
     * Dispatches the click event to the appropriate handler based on the listener instance's 'mode'.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(final View view) {
        switch (mode) {
            // Opens the unit settings dialog.
            case 0:
                SettingActivity settingActivity = (SettingActivity) activity;
                Dialog dialog = new Dialog(settingActivity.activity);
                dialog.setContentView(R.layout.dialog_setting_bmi);
                dialog.setCanceledOnTouchOutside(false);
                // requireNonNull makes a dialog without a window fail here rather than at a later
                // call.
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                Button buttonSave = dialog.findViewById(R.id.btnsave);
                Button buttonCancel = dialog.findViewById(R.id.buttoncancel);
                buttonCancel.setVisibility(View.VISIBLE);
                RadioButton radioCentimeter = dialog.findViewById(R.id.radio_height_cm);
                RadioButton radioFeet = dialog.findViewById(R.id.radio_height_ft_in);
                // The centimeter and feet radios only set settingActivity.isCentimeters to true or
                // false. Nothing is written to BmiPreferences until Save.
                radioCentimeter.setOnClickListener(new MultiClickListener(settingActivity, 0));
                radioFeet.setOnClickListener(new SwitchClickListener(settingActivity, 0));
                RadioGroup weightGroup = dialog.findViewById(R.id.rediogrupkg);
                RadioGroup heightGroup = dialog.findViewById(R.id.rediogrupcm);
                RadioButton rbKilogram = dialog.findViewById(R.id.radio_weight_kilogram);
                RadioButton rbPound = dialog.findViewById(R.id.radio_weight_pound);
                rbKilogram.setOnClickListener(new KilogramsClickListener(settingActivity, 1));
                rbPound.setOnClickListener(new SettingsFlagClickListener(settingActivity));
                // Checked states and the picked units come from the stored preferences, so each
                // open shows and saves the stored units rather than earlier unsaved picks.
                settingActivity.isCentimeters = BmiPreferences.isHeightInCm();
                settingActivity.isKilograms = BmiPreferences.isWeightInKg();
                radioCentimeter.setChecked(BmiPreferences.isHeightInCm());
                radioFeet.setChecked(!BmiPreferences.isHeightInCm());
                rbKilogram.setChecked(BmiPreferences.isWeightInKg());
                rbPound.setChecked(!BmiPreferences.isWeightInKg());

                buttonSave.setOnClickListener(new SaveSettingsClickListener(settingActivity, dialog));
                buttonCancel.setOnClickListener(new CancelClickListener(settingActivity, dialog));
                // A failure to show is only logged and the dialog stays hidden.
                try {
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:

                BodyTemperatureActivity myInstance = (BodyTemperatureActivity) activity;


                // The animation starts on the clicked view before the entry is saved.
                view.startAnimation(myInstance.pushAnimation);

                String inputName = myInstance.nameInput.getText().toString().trim();

                // Input is trimmed first. A non-empty name must parse as an int, or
                // NumberFormatException is thrown. The parsed value is stored as the id and the
                // text is still passed to saveEntry. Empty input saves under the default label and
                // leaves the id unchanged.
                if (inputName.length() > 0) {
                    BmiPreferences.setId(Integer.parseInt(inputName));

                } else {
                    inputName="Device Holder";

                }
                myInstance.saveEntry(inputName);
                break;




        }
    }
}
