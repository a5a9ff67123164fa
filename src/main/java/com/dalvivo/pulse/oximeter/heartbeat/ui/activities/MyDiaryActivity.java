/*
 * Shows the user's saved diary entries in a list, with a loading animation and a "no data" label.
 * onCreate sets up the toolbar and banner ad, opens the TemperatureStore, finds the views and then
 * starts DataLoadTask. The task builds the static value tables and reads the records on a
 * background thread, then posts message 0 on success or 99 on failure to UiHandler. UiHandler runs
 * on the main thread and either binds a DiaryAdapter or shows the empty label, hiding the
 * animation in both cases.
 */
package com.dalvivo.pulse.oximeter.heartbeat.ui.activities;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.InterstitialAdManager;

import base.AppActionBar;
import base.BaseActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.pulseoximeter.pulse.rate.checker.R;

import app.diary.DiaryAdapter;

import app.model.DiaryEntry;

import app.temperature.TemperatureStore;

import util.ActivityHelper;

import java.util.ArrayList;

public class MyDiaryActivity extends BaseActivity {
    /**
     * Static tables filled by DataLoadTask: 91 Celsius strings with matching Fahrenheit strings,
     * and "1" to "250". They are rebuilt every time the task runs.
     */
    public static String[] celsiusValues, fahrenheitValues, numberValues;
    /**
     * Set in onCreate, so it points to the most recently created diary screen.
     */
    public static MyDiaryActivity instance;
    public TextView noDataLabel;
    /**
     * Replaced wholesale by the background load; UiHandler reads it only after message 0 arrives.
     */
    public ArrayList<DiaryEntry> entries = new ArrayList<>();

    /**
     * Created while the activity is being constructed on the main thread, so handleMessage runs
     * there and may touch views, which doInBackground cannot do.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new UiHandler();
    public LottieAnimationView animationView;
    public RecyclerView recyclerView;
    public DiaryAdapter adapter;
    public TemperatureStore store;

    public final class UiHandler extends Handler {
        /**
         * Message 0 means the records were loaded and message 99 means loading threw. Any other
         * code is ignored.
         */
        @Override
        public final void handleMessage(Message msg) {

            int i = msg.what;
            if (i == 0) {

                MyDiaryActivity.this.recyclerView.setLayoutManager(new LinearLayoutManager(MyDiaryActivity.this));
                MyDiaryActivity.this.recyclerView.setItemAnimator(new DefaultItemAnimator());
                // An empty result leaves the RecyclerView with no adapter and shows the label
                // instead.
                if (MyDiaryActivity.this.entries.size() > 0) {
                    MyDiaryActivity.this.noDataLabel.setVisibility(View.GONE);
                    MyDiaryActivity activity = MyDiaryActivity.this;
                    activity.adapter = new DiaryAdapter(activity.entries, activity);
                    MyDiaryActivity myDiaryActivity = MyDiaryActivity.this;
                    myDiaryActivity.recyclerView.setAdapter(myDiaryActivity.adapter);
                } else {
                    MyDiaryActivity.this.noDataLabel.setVisibility(View.VISIBLE);
                }
                if (MyDiaryActivity.this.animationView != null) {
                    MyDiaryActivity.this.animationView.setVisibility(View.GONE);
                }
            } else if (i == 99) {
                // On failure only the animation is hidden; the label stays hidden from onCreate,
                // so the list area is simply blank.
                if (MyDiaryActivity.this.animationView != null) {
                    MyDiaryActivity.this.animationView.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        ActivityHelper.initialize(this);
        setContentView(R.layout.activity_my_diary);
        // Assigned only after the layout is set, so the static reference always has views.
        instance = this;

        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        TextView title = findViewById(R.id.toolbar_title);
        // The toolbar title is split across two text views, "My" and "Diary".
        title.setText("My");
        TextView title_1 = findViewById(R.id.toolbar_title_1);
        title_1.setText("Diary");
        setAppToolbar(toolbar);

        AppActionBar supportActionBar = getAppActionBar();
        supportActionBar.hideTitle();
        supportActionBar.setHomeAsUpEnabled(true);
        getAppActionBar().showHomeButton();

        FrameLayout frameLayout = findViewById(R.id.native_banner_ad_container);
        InterstitialAdManager.getInstance(this).loadBanner(this, frameLayout);

        AnimationUtils.loadAnimation(this, R.anim.view_push);

        this.store = new TemperatureStore(this);
        // Must be opened before the task starts, because doInBackground calls loadRecords on it.
        this.store.open();

        this.animationView = (LottieAnimationView) findViewById(R.id.animation_view);
        this.noDataLabel = (TextView) findViewById(R.id.lbl_no_data);
        // Hidden until the load result decides whether it is needed.
        this.noDataLabel.setVisibility(View.GONE);

        this.recyclerView = (RecyclerView) findViewById(R.id.diary_rv_data);
        // Started last so recyclerView, noDataLabel and animationView are assigned before the
        // handler dereferences them.
        new DataLoadTask().execute(new Void[0]);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        finish();
        ActivityHelper.finishWithTransition(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow behaves like the back button; super is still called afterwards.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Only doInBackground does real work; the UI result goes through the handler rather than
     * onPostExecute.
     */
    public final class DataLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        public final Void doInBackground(Void... voidArr) {
            try {
                MyDiaryActivity.celsiusValues = new String[91];
                MyDiaryActivity.fahrenheitValues = new String[91];
                MyDiaryActivity.numberValues = new String[250];
                // Celsius values from 33.0 to 42.0 in steps of 0.1, with their Fahrenheit equivalents
                for (int i = 0; i < fahrenheitValues.length; i++) {
                    // Index i maps to (330 + i) / 10, giving 33.0 to 42.0. For i = 5 that is 33.5
                    // °C; 1.8 × 33.5 + 32 = 92.3, then ×10, round and /10 keeps one decimal, so
                    // the result is 92.3.
                    float f = ((i * 1) + 330) / 10.0f;
                    celsiusValues[i] = String.valueOf(f);
                    fahrenheitValues[i] = String.valueOf(Math.round(((1.8f * f) + 32.0f) * 10.0f) / 10.0f);
                }
                int i2 = 0;
                while (true) {
                    String[] strArr = numberValues;
                    if (i2 >= strArr.length) {
                        break;
                    }
                    // Entries hold one-based numbers: index 0 is "1" and index 249 is "250".
                    strArr[i2] = String.valueOf(i2 + 1);
                    i2++;
                }
                MyDiaryActivity.this.entries.clear();
                // The cast needs loadRecords to return an ArrayList; otherwise the
                // ClassCastException goes to the catch and becomes message 99.
                MyDiaryActivity.this.entries = (ArrayList) MyDiaryActivity.this.store.loadRecords();
                MyDiaryActivity.this.handler.sendMessage(MyDiaryActivity.this.handler.obtainMessage(0));
            } catch (Exception exc) {
                exc.printStackTrace();
                MyDiaryActivity.this.handler.sendMessage(MyDiaryActivity.this.handler.obtainMessage(99));
            }
            return null;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread before doInBackground, so the animation is
            // visible for the whole load.
            if (MyDiaryActivity.this.animationView != null) {
                MyDiaryActivity.this.animationView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void onPostExecute(Void voidR) {
            super.onPostExecute(null);
        }
    }
}
