/*
 * On each page change, sets MainActivityBmi's toolbar title by position, 0 to 3, matching the
 * adapter's fragment order. Pages 1 and 3 also ask the shared InterstitialAdManager to show an
 * interstitial. The scroll callbacks do nothing.
 */
package tabs;

import androidx.viewpager.widget.ViewPager;

import app.ads.InterstitialAdManager;

import com.dalvivo.pulse.oximeter.heartbeat.bmi.MainActivityBmi;

public final class PageTitleListener implements ViewPager.OnPageChangeListener {
    public final MainActivityBmi activity;
    public PageTitleListener(MainActivityBmi activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
    @Override
    public void onPageSelected(int position) {
        // Any position outside 0 to 3 matches no case and leaves the title unchanged.
        switch (position) {
            case 0:
                activity.toolbar.setTitle("Heart Rate Zones");

                break;
            case 1:
                activity.toolbar.setTitle("Body Mass Index");
                InterstitialAdManager.getInstance(activity).showInterstitial();

                break;
            case 2:
                activity.toolbar.setTitle("Daily Calorie Intake");

                break;
            case 3:
                activity.toolbar.setTitle("Body Fat Percentage");
                InterstitialAdManager.getInstance(activity).showInterstitial();
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
