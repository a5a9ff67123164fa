/*
 * Settings screen that shows the current units as "weight, height" text and wires four rows to
 * listeners from ui.dialogs: units, rating, more apps and privacy. Both the toolbar arrow and the
 * system back key close it.
 */
package com.dalvivo.pulse.oximeter.heartbeat.bmi.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pulseoximeter.pulse.rate.checker.R;

import base.BaseActivity;

import prefs.BmiPreferences;

import ui.dialogs.ActionClickListener;
import ui.dialogs.RatingDialogClickListener;
import ui.dialogs.StoreClickListener;
import ui.dialogs.WebsiteClickListener;

public class SettingActivity extends BaseActivity {

    public String heightUnit;
    public String weightUnit;
    public SettingActivity activity;
    public TextView unitText;
    public LinearLayout unitLayout;
    public LinearLayout rateLayout;
    public LinearLayout moreAppsLayout;
    public LinearLayout privacyLayout;
    public static final int DEFAULT_VALUE = 0;

    public Toolbar toolbar;


    /**
     * Boxed Boolean, null until onCreate copies the height preference into it.
     */
    public Boolean isCentimeters;

    public Boolean isKilograms;

    /**
     * The toolbar navigation arrow also routes here.
     */
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    public void onCreate(Bundle bundle) {
         super.onCreate(bundle);
        setContentView((int) R.layout.activity_setting_bmi);
        activity = this;
        toolbar = (Toolbar) findViewById(R.id.toolbarsetting);
        unitText = (TextView) findViewById(R.id.result_unit);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The labels are read once when the screen is created; for example, with weight not in kg
        // and height in cm, the text reads "Pounds, Centimeters".
        this.weightUnit = BmiPreferences.isWeightInKg() ? "Kilograms" : "Pounds";
        this.heightUnit = BmiPreferences.isHeightInCm() ? "Centimeters" : "Feet & Inches";
        TextView textView = this.unitText;
        textView.setText(this.weightUnit + ", " + this.heightUnit);

        unitLayout = (LinearLayout) findViewById(R.id.linearunit);
        rateLayout = (LinearLayout) findViewById(R.id.rateUS);
        moreAppsLayout = (LinearLayout) findViewById(R.id.moreApps);
        privacyLayout = (LinearLayout) findViewById(R.id.privacy);

        // The units dialog reads these again from the preferences each time it opens.
        isCentimeters = BmiPreferences.isHeightInCm();
        isKilograms = BmiPreferences.isWeightInKg();

        // Each row gets its own listener object, and each listener receives this activity as its
        // context.
        unitLayout.setOnClickListener(new ActionClickListener(SettingActivity.this, 0));
        rateLayout.setOnClickListener(new RatingDialogClickListener(SettingActivity.this));
        moreAppsLayout.setOnClickListener(new StoreClickListener(SettingActivity.this, 0));
        privacyLayout.setOnClickListener(new WebsiteClickListener(SettingActivity.this));




    }


}
