/*
 * Main tabbed screen with four fragments in a ViewPager linked to a TabLayout: heart rate, BMI,
 * daily calories and body fat. It also shows a banner ad and a settings menu entry. onCreate finds
 * the views and loads the banner, then after 100 ms runs LoadTabsTask. That task shows the
 * progress bar, builds the adapter and icon tabs on the UI thread, then hides the bar.
 * PageTitleListener keeps the toolbar title in step with the selected page.
 */
package com.dalvivo.pulse.oximeter.heartbeat.bmi;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.ads.InterstitialAdManager;
import app.bodyfat.BmiFragment;
import app.bodyfat.BodyFatFragment;
import app.bodyfat.DietCaloriesFragment;
import app.bodyfat.HeartRateFragment;

import com.google.android.material.tabs.TabLayout;
import com.pulseoximeter.pulse.rate.checker.R;
import com.dalvivo.pulse.oximeter.heartbeat.bmi.Activity.SettingActivity;

import base.BaseActivity;

import tabs.PageTitleListener;
import tabs.TabPagerAdapter;

public class MainActivityBmi extends BaseActivity {
    /**
     * Static and overwritten by every onCreate, so it points at the most recently created
     * instance; the settings menu uses it as the Intent's Context.
     */
    public static MainActivityBmi instance;
    public static TabLayout tabLayout;
    public ProgressBar progressBar;
    public ViewPager viewPager;
    public Toolbar toolbar;
    public TabPagerAdapter adapter;

    /**
     * Index i is the icon for tab i, so this order must match the order in which LoadTabsTask adds
     * fragments.
     */
    public int[] tabIcons = {
            R.drawable.heartbeat,
            R.drawable.ic_history_bmi,
            R.drawable.diet,
            R.drawable.ic_history_fat
    };


    /**
     * Finishes directly instead of calling super.onBackPressed.
     */
    public void onBackPressed() {
        finish();

    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_main_bmi);
        instance = this;

        progressBar = findViewById(R.id.progressBar);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbarText);

        // Page 0's listener sets "Heart Rate Zones", so this text shows only until a page
        // selection changes the title.
        toolbar.setTitle("Heart Rate Zone");

        setAppToolbar(toolbar);
        FrameLayout frameLayout = findViewById(R.id.native_banner_ad_container);
        InterstitialAdManager.getInstance(this).loadBanner(this, frameLayout);
        // Handler() binds to the main thread's looper, so the layout and banner appear first and
        // the tabs are built 100 ms later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                new MainActivityBmi.LoadTabsTask().execute();
            }
        }, 100);
    }

    
    
    /**
     * doInBackground only posts the tab setup to the UI thread and returns. Both that runnable and
     * onPostExecute run on the main thread's queue, the runnable first, so the progress bar is
     * hidden only after the tabs exist.
     */
    public final class LoadTabsTask extends AsyncTask<Object, Void, Object> {

        
        
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        
        
        public Object doInBackground(Object[] objArr) {
            runOnUiThread(new Runnable() {
                public void run() {
                    MainActivityBmi mainActivityBmi = MainActivityBmi.this;
                    ViewPager viewPager = mainActivityBmi.viewPager;
                    // The adapter is stored on the activity field, and the following unqualified
                    // adapter calls use that same object.
                    mainActivityBmi.adapter = new TabPagerAdapter(mainActivityBmi.getSupportFragmentManager());
                    // The add order fixes page positions 0 to 3, which PageTitleListener switches
                    // on and tabIcons indexes.
                    adapter.addFragment(new HeartRateFragment());
                    adapter.addFragment(new BmiFragment());
                    adapter.addFragment(new DietCaloriesFragment());
                    adapter.addFragment(new BodyFatFragment());
                    viewPager.setAdapter(adapter);
                    // A limit of 3 with four pages keeps every fragment alive once created, so
                    // swiping never destroys one.
                    viewPager.setOffscreenPageLimit(3);
                    viewPager.addOnPageChangeListener(new PageTitleListener(MainActivityBmi.this));
                    // setupWithViewPager creates one tab per adapter page. The getTabAt calls
                    // below depend on this line having run and on all four fragments being added,
                    // since getTabAt returns null for a missing index.
                    tabLayout.setupWithViewPager(viewPager);

                    LayoutInflater layoutInflater = LayoutInflater.from(MainActivityBmi.this);
                    // One layout is inflated without a parent, and each of its four TextViews
                    // becomes one tab's custom view.
                    View inflate = (LinearLayout) layoutInflater.inflate(R.layout.custom_tab_bmi,null);
                    TextView textView = (TextView) inflate.findViewById(R.id.tabContent);
                    TextView textView2 = (TextView) inflate.findViewById(R.id.tabContent2);
                    TextView textView3 = (TextView) inflate.findViewById(R.id.tabContent3);
                    TextView textView4 = (TextView) inflate.findViewById(R.id.tabContent4);

                    // Blank text leaves the left-hand icon as the tab's only visible content.
                    textView.setText(" ");
                    textView2.setText(" ");
                    textView3.setText(" ");
                    textView4.setText("  ");

                    textView.setCompoundDrawablesWithIntrinsicBounds(tabIcons[0], 0, 0, 0);
                    tabLayout.getTabAt(0).setCustomView(textView);

                    textView2.setCompoundDrawablesWithIntrinsicBounds(tabIcons[1], 0, 0, 0);
                    tabLayout.getTabAt(1).setCustomView(textView2);

                    textView3.setCompoundDrawablesWithIntrinsicBounds(tabIcons[2], 0, 0, 0);
                    tabLayout.getTabAt(2).setCustomView(textView3);

                    textView4.setCompoundDrawablesWithIntrinsicBounds(tabIcons[3], 0, 0, 0);
                    tabLayout.getTabAt(3).setCustomView(textView4);




                }
            });
            return null;
        }

        
        
        public void onPostExecute(Object obj) {
            super.onPostExecute(obj);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bmi_menu, menu);
        return true;
    }
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.caories_bmi) {
            // consumed without any action
        }

        else if (itemId != R.id.setting_bmi) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            startActivity(new Intent(instance, SettingActivity.class));
        }
        return true;
    }
}
