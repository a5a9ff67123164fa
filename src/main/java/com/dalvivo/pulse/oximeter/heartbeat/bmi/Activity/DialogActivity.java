/*
 * Shows a settings dialog over this activity's own layout where the user picks height in
 * centimeters or feet and inches, and weight in kilograms or pounds. The radio buttons start from
 * BmiPreferences. Pressing save writes the choices back and clears IS_FIRST_LUNCH in the "pref"
 * shared preferences. It then stores a JSON list holding one new HistoryEntry under ACTIVITY_LIST,
 * opens MainActivityBmi and finishes this activity.
 */
package com.dalvivo.pulse.oximeter.heartbeat.bmi.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.pulseoximeter.pulse.rate.checker.R;
import com.dalvivo.pulse.oximeter.heartbeat.bmi.MainActivityBmi;
import com.dalvivo.pulse.oximeter.heartbeat.bmi.Myapplication;

import base.BaseActivity;

import prefs.BmiPreferences;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import model.HistoryEntry;

public class DialogActivity extends BaseActivity {

    /**
     * Set to this in onCreate; the click listener uses it as the Context for resources and for the
     * Intent to the main screen.
     */
    public DialogActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_bmi);
        activity = this;

        // The dialog has its own layout, separate from activity_dialog_bmi, and all the unit
        // choices live in it.
        final Dialog KeyDialog = new Dialog(activity);

        KeyDialog.setContentView(R.layout.dialog_setting_bmi);
        // Only outside touches are ignored; setCancelable is left unchanged, so the back key can
        // still close the dialog without saving.
        KeyDialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the layout's own background form the visible edge
        // of the dialog.
        KeyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button okBtn = (Button) KeyDialog.findViewById(R.id.btnsave);
        RadioButton centimeterButton = (android.widget.RadioButton) KeyDialog.findViewById(R.id.radio_height_cm);
        RadioButton footButton = (android.widget.RadioButton) KeyDialog.findViewById(R.id.radio_height_ft_in);
        RadioButton kgButton = (android.widget.RadioButton) KeyDialog.findViewById(R.id.radio_weight_kilogram);
        RadioButton poundButton = (android.widget.RadioButton) KeyDialog.findViewById(R.id.radio_weight_pound);

        // Each pair is set from one preference value and its negation, so one button of each pair
        // starts checked.
        centimeterButton.setChecked(BmiPreferences.isHeightInCm());
        footButton.setChecked(!BmiPreferences.isHeightInCm());

        kgButton.setChecked(BmiPreferences.isWeightInKg());
        poundButton.setChecked(!BmiPreferences.isWeightInKg());

        //region ok button listener
        okBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // Only the kilogram and centimeter buttons are read, so the other choice is stored
                // as false; for example, with pounds checked, kgButton is unchecked and
                // setWeightInKg(false) is stored.
                BmiPreferences.setWeightInKg(kgButton.isChecked());
                BmiPreferences.setHeightInCm(centimeterButton.isChecked());

                SharedPreferences.Editor editor = Myapplication.getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
                // commit writes synchronously, so the flag is on disk before the main screen
                // starts.
                editor.putBoolean("IS_FIRST_LUNCH", false);
                editor.commit();


                String exercise = activity.getResources().getString(R.string.exerciseType_jogging);
                HistoryEntry historyEntry = new HistoryEntry();
                Gson gson = new Gson();

                // The list always holds exactly one default HistoryEntry, and putString replaces
                // any older value, so each save resets ACTIVITY_LIST to a one-element JSON array.
                List<HistoryEntry> entries = new ArrayList<>();

                entries.add(historyEntry);

                Class<?> entriesClass = entries.getClass();
                StringWriter writer = new StringWriter();
                try {
                    // The list is serialized with its runtime class, ArrayList. An IOException
                    // from the StringWriter-backed writer is rethrown as Gson's unchecked
                    // JsonIOException.
                    gson.toJson(entries, entriesClass, gson.newJsonWriter(writer));
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
                String jsonString = writer.toString();

                // Same "pref" file as above.
                SharedPreferences.Editor editor1 = Myapplication.getAppContext().getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
                editor1.putString("ACTIVITY_LIST", jsonString);
                editor1.commit();
                DialogActivity dialogActivity=activity;
                // The main screen is started and this activity finished, so back from the main
                // screen does not return here.
                startActivity(new Intent(dialogActivity, MainActivityBmi.class));
                finish();
                // The dialog is dismissed explicitly so its window is not left attached to the
                // finishing activity.
                KeyDialog.dismiss();

            }
        });
        //endregion

        try {
            // If showing fails, the error is only logged and the activity stays on its bare layout
            // with no way to save.
            KeyDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
