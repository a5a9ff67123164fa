/*
 * Start screen with stat cards for Celsius, Fahrenheit and pulse, each with a progress bar and
 * text, plus a banner ad and cards that lead elsewhere. onCreate opens a new shared
 * TemperatureStore database handle, binds the views into public fields and hands this activity to
 * every click listener it creates. Each onResume posts a StatCardsUpdater for this activity onto
 * pulseText's message queue. Leaving with back takes two presses, the second made while
 * backPressedOnce is still true.
 */
package com.dalvivo.pulse.oximeter.heartbeat.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.InterstitialAdManager;
import app.temperature.TemperatureStore;

import com.pulseoximeter.pulse.rate.checker.R;

import ui.dialogs.MultiClickListener;
import ui.dialogs.NavigationClickListener;
import ui.dialogs.SwitchClickListener;

import base.BaseActivity;

import handlers.BackPressReset;
import handlers.DiaryOpenListener;
import handlers.KilogramsClickListener;
import handlers.StatCardsUpdater;

import listeners.SimulatorListener;

import util.ActivityHelper;

public class AnalyzeActivity extends BaseActivity {
    /**
     * Bound in onCreate and public; this activity is passed to each click listener and to
     * StatCardsUpdater.
     */
    public RelativeLayout fahrenheitStatCard;
    public RelativeLayout pulseStatCard;

    public ProgressBar celsiusProgress;
    public ProgressBar fahrenheitProgress;
    public ProgressBar pulseProgress;

    public TextView celsiusText;
    public TextView fahrenheitText;
    public TextView pulseText;
    public RelativeLayout simulatorCard;
    public RelativeLayout statisticsCard;

    /**
     * Set by the first back press; while it is true, the next back press leaves through
     * super.onBackPressed. The BackPressReset posted 2000 ms later is given this activity.
     */
    public boolean backPressedOnce = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.initialize(this);

        setContentView(R.layout.activity_analyze);

        FrameLayout adContainer = findViewById(R.id.adView);

        InterstitialAdManager adManager =
                InterstitialAdManager.getInstance(this);
        adManager.loadBanner(this, adContainer);

        AnimationUtils.loadAnimation(this, R.anim.view_push);

        // These static fields are shared. BodyTemperatureActivity.saveEntry reads
        // TemperatureStore.dbHelper, so it depends on them being set here. The helper they
        // replace, such as a recreated screen's, is closed first.
        if (TemperatureStore.dbHelper != null) {
            TemperatureStore.dbHelper.close();
        }
        // getWritableDatabase opens the database behind the new helper, creating it if needed, so
        // later reads and inserts use this handle.
        TemperatureStore.dbHelper = new TemperatureStore.TemperatureDbHelper(this);
        TemperatureStore.database =
                TemperatureStore.dbHelper.getWritableDatabase();
        fahrenheitStatCard = (RelativeLayout) findViewById(R.id.analyze_rel_stat_fahrenheit);
        pulseStatCard = (RelativeLayout) findViewById(R.id.analyze_rel_stat_pulse);

        celsiusProgress = (ProgressBar) findViewById(R.id.stat_celsius_progress);
        fahrenheitProgress = (ProgressBar) findViewById(R.id.stat_fahrenheit_progress);
        pulseProgress = (ProgressBar) findViewById(R.id.stat_pulse_progress);

        celsiusText = (TextView) findViewById(R.id.txt_stat_celsius_text);
        fahrenheitText = (TextView) findViewById(R.id.txt_stat_fahrenheit_text);
        pulseText = (TextView) findViewById(R.id.txt_stat_pulse_text);

        fahrenheitStatCard.setOnClickListener(new SwitchClickListener(this, 1));

        pulseStatCard.setOnClickListener(new KilogramsClickListener(this, 2));

        simulatorCard = (RelativeLayout) findViewById(R.id.home_rel_simulator);
        statisticsCard = (RelativeLayout) findViewById(R.id.home_rel_statistics);
        simulatorCard.setOnClickListener(new SimulatorListener(this));

        statisticsCard.setOnClickListener(new NavigationClickListener(this, 1));

        findViewById(R.id.start_rel_diary)
                .setOnClickListener(new DiaryOpenListener(this, 1));

        findViewById(R.id.start_rel_bmi).setOnClickListener(new
                MultiClickListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        if (backPressedOnce) {
            super.onBackPressed();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "Tab again to exit", Toast.LENGTH_SHORT).show();
            // The no-argument Handler binds to the looper of the calling thread, here the main
            // thread, so BackPressReset runs on the UI thread after 2000 ms.
            new Handler().postDelayed(new
                    BackPressReset(this), 2000);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Posting instead of calling directly defers the update until queued UI work has run, and
        // it happens on every return to this screen, not only the first.
        pulseText.post(new StatCardsUpdater(this));
    }
}
