/*
 * Lists saved temperature diary records below a banner ad. onCreate opens a TemperatureStore and
 * starts LoadRecordsTask, whose background step replaces records with the store's rows and then
 * signals messageHandler with 0, or with 99 on any exception. The handler, running on the main
 * thread, either fills the RecyclerView through a TemperatureHistoryAdapter or shows the no-data
 * label, and in both cases hides the loading animation. The views it touches are all assigned in
 * onCreate before the task starts.
 */
package com.dalvivo.pulse.oximeter.heartbeat.ui.activities;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.diary.TemperatureHistoryAdapter;
import app.ads.InterstitialAdManager;
import app.temperature.TemperatureStore;

import com.airbnb.lottie.LottieAnimationView;
import com.pulseoximeter.pulse.rate.checker.R;

import base.AppActionBar;
import base.BaseActivity;

import app.model.DiaryEntry;

import util.ActivityHelper;

import java.util.ArrayList;

public class AnalyzeDataActivity extends BaseActivity {

    /**
     * Shown in onPreExecute and hidden by messageHandler for both result codes; each access is
     * null-checked, so a layout without it still works.
     */
    public LottieAnimationView loadingAnimation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityHelper.initialize(this);

        setContentView(R.layout.activity_analyze_data);

        Toolbar mActionBarToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        ((TextView) findViewById(R.id.toolbar_title))
                .setText("Analyzer");
        ((TextView) findViewById(R.id.toolbar_title_1)).setText("Data");
        setAppToolbar(mActionBarToolbar);
        final AppActionBar ab = getAppActionBar();
        ab.hideTitle();
        ab.setHomeAsUpEnabled(true);
        getAppActionBar().showHomeButton();

        FrameLayout adContainer = (FrameLayout)
                findViewById(R.id.native_banner_ad_container);

        InterstitialAdManager adManager =
                InterstitialAdManager.getInstance(this);
        adManager.loadBanner(this, adContainer);

        AnimationUtils.loadAnimation(this, R.anim.view_push);
        (this.repository = new TemperatureStore(this)).open();
        // The no-data label bound next starts GONE, so it appears only when a load succeeds with
        // zero records.
        this.loadingAnimation = (LottieAnimationView) findViewById(R.id.animation_view);
        (this.emptyLabel = (TextView) findViewById(R.id.lbl_no_data)).setVisibility(View.GONE);
        this.recyclerView = (RecyclerView) findViewById(R.id.analyze_data_recycler);
        Button exportButton = (Button) findViewById(R.id.analyze_data_btn_csv_export);
        // Must come last: execute runs onPreExecute at once on this thread, which needs
        // loadingAnimation, and doInBackground needs the repository opened above.
        new AnalyzeDataActivity.LoadRecordsTask().execute();
    }

    @Override
    public final void onBackPressed() {
        // The toolbar home item takes the same two steps, finish then the transition helper.
        finish();
        ActivityHelper.finishWithTransition(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the home item is handled here; every other item goes to the superclass.
        if (id != android.R.id.home) {
            return (super.onOptionsItemSelected(item));
        }
        finish();
        ActivityHelper.finishWithTransition(this);
        return (true);
    }

    /**
     * Replaced, not filled, by the background load; on success the adapter is given whatever list
     * object this field then holds.
     */
    public ArrayList<DiaryEntry> records = new ArrayList<>();

    /**
     * Runs once per onCreate; results come back through messageHandler, since onPostExecute does
     * nothing beyond calling super.
     */
    public final class LoadRecordsTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            if (AnalyzeDataActivity.this.loadingAnimation != null) {
                AnalyzeDataActivity.this.loadingAnimation.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final Void doInBackground(Void... voids) {
            try {
                // The old list is emptied, then the field is pointed at the store's result; the
                // cast needs loadRecords to return an ArrayList, otherwise it throws and the catch
                // sends 99.
                AnalyzeDataActivity.this.records.clear();
                AnalyzeDataActivity.this.records = (ArrayList<DiaryEntry>) repository.loadRecords();
                messageHandler.sendMessage(messageHandler.obtainMessage((0)));
            } catch (Exception localException) {
                localException.printStackTrace();

                // Any exception, whether from the store or from the cast, ends here and only hides
                // the loading animation.
                AnalyzeDataActivity.this.messageHandler.sendMessage(messageHandler.obtainMessage((99)));
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(null);
        }
    }

    // 0: records loaded, 99: loading failed
    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {
        // Runs on the main thread, because the Handler was created without a looper argument while
        // the activity was constructed there, so it may touch views.
        @Override
        public final void handleMessage(Message message) {
            switch (message.what) {
                case 0: {
                    // The layout manager and animator are set only on success; after code 99 the
                    // RecyclerView has neither.
                    AnalyzeDataActivity.this.recyclerView.setLayoutManager(new LinearLayoutManager(AnalyzeDataActivity.this));
                    AnalyzeDataActivity.this.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    // Zero records leave no adapter set and show the no-data label instead.
                    if (AnalyzeDataActivity.this.records.size() > 0) {
                        AnalyzeDataActivity.this.emptyLabel.setVisibility(View.GONE);
                        AnalyzeDataActivity.this.adapter = new TemperatureHistoryAdapter(AnalyzeDataActivity.this.records, AnalyzeDataActivity.this);
                        AnalyzeDataActivity.this.recyclerView.setAdapter(AnalyzeDataActivity.this.adapter);
                    } else {
                        AnalyzeDataActivity.this.emptyLabel.setVisibility(View.VISIBLE);
                    }
                    if (AnalyzeDataActivity.this.loadingAnimation == null) return;
                    AnalyzeDataActivity.this.loadingAnimation.setVisibility(View.GONE);
                    return;
                }
                // Failure only hides the animation; emptyLabel stays GONE from onCreate, so the
                // screen shows neither rows nor the label.
                case (99):
                    if (AnalyzeDataActivity.this.loadingAnimation == null) return;
                    AnalyzeDataActivity.this.loadingAnimation.setVisibility(View.GONE);
                    return;
                default:
                    return;
            }
        }
    };
    /**
     * These four fields are assigned in onCreate before the task is started, so they are set by
     * the time any message arrives.
     */
    public RecyclerView recyclerView;
    public TemperatureStore repository;
    public TemperatureHistoryAdapter adapter;
    public TextView emptyLabel;
}
