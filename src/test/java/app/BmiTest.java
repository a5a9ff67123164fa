/*
 * Walks the BMI toolbox under Robolectric: first-run unit setup from home, four calculator pages
 * fed from shared stored inputs, the settings dialog that converts stored values, and the rating
 * and link rows. Pages are reached by clicking tab views and read through the pager adapter's
 * fragment list, where index 0 to 3 is heart rate, BMI, diet calories and body fat. Tests that
 * seed BmiPreferences do so before the activity opens, so the pages start from those values.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RatingBar;

import app.bodyfat.BmiFragment;
import app.bodyfat.BodyFatFragment;
import app.bodyfat.DietCaloriesFragment;
import app.bodyfat.HeartRateFragment;

import com.dalvivo.pulse.oximeter.heartbeat.bmi.Activity.DialogActivity;
import com.dalvivo.pulse.oximeter.heartbeat.bmi.Activity.SettingActivity;
import com.dalvivo.pulse.oximeter.heartbeat.bmi.MainActivityBmi;
import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.AnalyzeActivity;
import com.pulseoximeter.pulse.rate.checker.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import prefs.BmiPreferences;

/** The BMI toolbox: unit setup, the four calculators and the settings. */
public class BmiTest extends AppTest {

    /**
     * Advancing the paused looper's clock fires the delayed tab setup and the following idle runs
     * what it posted; the activity is returned so the call can wrap open or clickOpens.
     */
    static MainActivityBmi tabs(MainActivityBmi activity) {
        // The tabs are built 100 ms after onCreate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        idle();
        return activity;
    }

    /**
     * Clicks the tab view at that index in the static tabLayout, then idles so the pager and
     * toolbar title have switched before they are read.
     */
    static void showPage(MainActivityBmi activity, int page) {
        MainActivityBmi.tabLayout.getChildAt(page).performClick();
        idle();
    }

    /**
     * Works only for a plain colour background; any other drawable makes the cast throw.
     */
    static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Choosing pounds leaves height at its centimetre default, and saving stores an activity list
     * of one empty object; the last clickOpens shows a later tap from home skips the unit dialog.
     */
    @Test
    public void theFirstVisitAsksForUnitsThenOpensTheTabs() {
        AnalyzeActivity home = open(AnalyzeActivity.class);
        DialogActivity setup = clickOpens(home, home.findViewById(R.id.start_rel_bmi), DialogActivity.class);
        Dialog units = ShadowDialog.getLatestDialog();
        ((RadioButton) units.findViewById(R.id.radio_weight_pound)).setChecked(true);
        MainActivityBmi bmi = tabs(clickOpens(setup, units.findViewById(R.id.btnsave), MainActivityBmi.class));
        assertFalse(BmiPreferences.isWeightInKg());
        assertTrue(BmiPreferences.isHeightInCm());
        assertEquals("[{}]", BmiPreferences.prefs().getString("ACTIVITY_LIST", null));

        assertEquals(4, MainActivityBmi.tabLayout.getChildCount());
        assertEquals("Heart Rate Zone", bmi.toolbar.getTitle().toString());
        showPage(bmi, 3);
        assertEquals(3, bmi.viewPager.getCurrentItem());
        assertEquals("Body Fat Percentage", bmi.toolbar.getTitle().toString());
        clickOpens(home, home.findViewById(R.id.start_rel_bmi), MainActivityBmi.class);
    }

    /**
     * Values typed on one page feed the later ones: age 40, 70 kg and 175 cm reach the diet and
     * body fat pages without retyping.
     */
    @Test
    public void calculatorsShareTheirInputs() {
        MainActivityBmi bmi = tabs(open(MainActivityBmi.class));
        HeartRateFragment heart = (HeartRateFragment) bmi.adapter.fragments.get(0);
        heart.ageEdit.setText("40");
        assertEquals("181.9", heart.maxBpmResult.getText().toString());
        // Both ends come from the maximum: 0.5 x 181.9 = 90.95 rounds to 91 and 0.6 x 181.9 =
        // 109.14 to 109.
        assertEquals("91 - 109", heart.zone50To60Result.getText().toString());

        showPage(bmi, 1);
        BmiFragment bmiPage = (BmiFragment) bmi.adapter.fragments.get(1);
        bmiPage.weightEditText.setText("70");
        bmiPage.heightEditText.setText("175");
        // 70 / 1.75² = 22.86, shown as 22.9; the normal row gets the gray highlight and the
        // overweight row does not.
        assertEquals("22.9", bmiPage.bmiText.getText().toString());
        int gray = bmi.getColor(R.color.gray);
        assertEquals(gray, color(bmiPage.normalLayout));
        assertFalse(gray == color(bmiPage.overWeightLayout));

        showPage(bmi, 2);
        DietCaloriesFragment diet = (DietCaloriesFragment) bmi.adapter.fragments.get(2);
        // A man's BMR: 10 x 70 + 6.25 x 175 - 5 x 40 + 5 = 1598.75; the default light level gives
        // x 1.375 = 2198.28, loss and gain sit 500 either side, and fast loss 1198.28 is raised to
        // the 1500 floor; moderate, level 3, gives x 1.55 = 2478.06.
        assertEquals("1598.8", diet.bmrResultView.getText().toString());
        assertEquals("2198.3", diet.maintainWeightResult.getText().toString());
        assertEquals("1698.3", diet.smoothWeightLossResult.getText().toString());
        assertEquals("1500", diet.fastWeightLossResult.getText().toString());
        assertEquals("2698.3", diet.smoothWeightGainResult.getText().toString());
        diet.moderateActivityButton.performClick();
        assertEquals("2478.1", diet.maintainWeightResult.getText().toString());
        assertEquals(3, BmiPreferences.getActivityLevel());

        showPage(bmi, 3);
        BodyFatFragment fat = (BodyFatFragment) bmi.adapter.fragments.get(3);
        // BMI method, adult man: 1.20 x 22.86 + 0.23 x 40 - 10.8 - 5.4.
        assertEquals("20.4%", fat.fatPercentText.getText().toString());
        // Neck and waist replace the BMI method: 495 / (1.0324 - 0.19077 x log10 47 + 0.15456 x
        // log10 175) - 450 = 16.9.
        fat.usingBmiSwitch.performClick();
        fat.neckEdit.setText("38");
        fat.waistEdit.setText("85");
        assertEquals("16.9%", fat.fatPercentText.getText().toString());
        // A waist smaller than the neck has no result.
        fat.waistEdit.setText("30");
        assertEquals("0.0%", fat.fatPercentText.getText().toString());
        fat.waistEdit.setText("");
        assertEquals("0.0%", fat.fatPercentText.getText().toString());
        assertEquals("-", fat.fatMassText.getText().toString());
        // A woman's result also needs the hip.
        fat.womanButton.performClick();
        fat.waistEdit.setText("85");
        assertEquals("0.0%", fat.fatPercentText.getText().toString());
        fat.hipEdit.setText("95");
        // Waist plus hip minus neck is 142: 495 / (1.29579 - 0.35004 x log10 142 + 0.221 x log10
        // 175) - 450 = 26.8.
        assertEquals("26.8%", fat.fatPercentText.getText().toString());
    }

    /**
     * With feet and inches chosen and no inches stored, the inch field stays empty and the height
     * is read as exactly 5 ft.
     */
    @Test
    public void aHeightOfWholeFeetNeedsNoInches() {
        BmiPreferences.setWeightInKg(false);
        BmiPreferences.setHeightInCm(false);
        BmiPreferences.setWeight(150f);
        BmiPreferences.setHeight(5);
        BmiPreferences.setAge(40);
        MainActivityBmi bmi = tabs(open(MainActivityBmi.class));
        showPage(bmi, 1);
        BmiFragment bmiPage = (BmiFragment) bmi.adapter.fragments.get(1);
        assertEquals("", bmiPage.inchEditText.getText().toString());
        // 150 lb at 60 in: 703 x 150 / 3600.
        assertEquals("29.3", bmiPage.bmiText.getText().toString());
        showPage(bmi, 2);
        // 150 lb is 68.04 kg and 5 ft is 152.4 cm, yet 1435.4 matches a whole 152 cm: 680.4 + 950
        // - 200 + 5; with 152.4 cm it would be 1437.9.
        assertEquals("1435.4", ((DietCaloriesFragment) bmi.adapter.fragments.get(2)).bmrResultView.getText().toString());
        showPage(bmi, 3);
        // 1.20 x 29.3 + 0.23 x 40 - 10.8 - 5.4 = 28.16, shown as 28.2%.
        assertEquals("28.2%", ((BodyFatFragment) bmi.adapter.fragments.get(3)).fatPercentText.getText().toString());
    }

    @Test
    public void settingsConvertStoredValuesWhenUnitsChange() {
        BmiPreferences.setWeight(70f);
        BmiPreferences.setHeight(175);
        SettingActivity settings = open(SettingActivity.class);
        assertEquals("Kilograms, Centimeters", settings.unitText.getText().toString());
        settings.unitLayout.performClick();
        Dialog units = ShadowDialog.getLatestDialog();
        units.findViewById(R.id.radio_weight_pound).performClick();
        units.findViewById(R.id.radio_height_ft_in).performClick();
        units.findViewById(R.id.btnsave).performClick();
        assertFalse(units.isShowing());
        // 70 x 2.2046 = 154.32 lb, and 175 / 30.48 = 5.74 ft splits into 5 ft and 0.74 x 12 = 8.9,
        // rounded to 9 in.
        assertEquals(154.32f, BmiPreferences.getWeight(), 0.01f);
        assertEquals(5, BmiPreferences.getHeight());
        assertEquals(9, BmiPreferences.getHeightInch());
        assertFalse(BmiPreferences.isWeightInKg());
        assertFalse(BmiPreferences.isHeightInCm());
        assertEquals("Pounds, Feet & Inches", settings.unitText.getText().toString());

        pick(settings, R.id.radio_weight_kilogram, R.id.radio_height_cm, R.id.btnsave);
        assertEquals("Kilograms, Centimeters", settings.unitText.getText().toString());
        // Converting back, 154.32 / 2.2046 = 70 kg and 5 ft 9 in = 152.4 + 22.86 = 175.26, stored
        // as 175.
        assertEquals(70f, BmiPreferences.getWeight(), 0.01f);
        assertEquals(175, BmiPreferences.getHeight());
    }

    /**
     * Opens the unit dialog from settings and clicks the given views in order; ending without save
     * or cancel leaves the dialog open.
     */
    static void pick(SettingActivity settings, int... ids) {
        settings.unitLayout.performClick();
        Dialog units = ShadowDialog.getLatestDialog();
        for (int id : ids) {
            units.findViewById(id).performClick();
        }
    }

    /**
     * Pounds is chosen then cancelled, and a reopened dialog is saved untouched; the cancelled
     * choice must not return, so kilograms and 70 stay.
     */
    @Test
    public void aCancelledPickIsNotSavedLater() {
        BmiPreferences.setWeight(70f);
        BmiPreferences.setHeight(175);
        SettingActivity settings = open(SettingActivity.class);
        pick(settings, R.id.radio_weight_pound, R.id.buttoncancel);
        pick(settings, R.id.btnsave);
        assertEquals("Kilograms, Centimeters", settings.unitText.getText().toString());
        assertEquals(70f, BmiPreferences.getWeight(), 0.01f);
        assertTrue(BmiPreferences.isWeightInKg());
    }

    @Test
    public void theBmiPageFollowsUnitsChangedInSettings() {
        BmiPreferences.setWeight(70f);
        BmiPreferences.setHeight(175);
        ActivityController<MainActivityBmi> controller = Robolectric.buildActivity(MainActivityBmi.class).setup();
        MainActivityBmi bmi = tabs(controller.get());
        showPage(bmi, 1);
        BmiFragment bmiPage = (BmiFragment) bmi.adapter.fragments.get(1);
        // The tabs are stopped while settings change and come back through restart and resume, so
        // the page must refresh units and values on its return, not only when built.
        controller.pause().stop();
        pick(open(SettingActivity.class), R.id.radio_weight_pound, R.id.radio_height_ft_in, R.id.btnsave);
        controller.restart().resume();
        assertEquals(" lb", bmiPage.weightUnitText.getText().toString());
        assertEquals("ft", bmiPage.heightUnitText.getText().toString());
        // 154.32 with one decimal is 154.3; 703 x 154.32 / 69² = 22.79, below the 22.9 from 175 cm
        // because 5 ft 9 in is 175.26 cm.
        assertEquals("154.3", bmiPage.weightEditText.getText().toString());
        assertEquals("5", bmiPage.heightEditText.getText().toString());
        assertEquals("9", bmiPage.inchEditText.getText().toString());
        assertEquals("22.8", bmiPage.bmiText.getText().toString());
    }

    /**
     * Opens the rating dialog, sets the stars, submits, checks the dialog closed and returns the
     * intent submitting started.
     */
    static Intent rate(SettingActivity settings, float stars) {
        settings.rateLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.bt_ratingBar)).setRating(stars);
        dialog.findViewById(R.id.rateFloatBTn).performClick();
        assertFalse(dialog.isShowing());
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void ratingAndLinksLeaveTheApp() {
        SettingActivity settings = open(SettingActivity.class);
        // Two stars give a chooser around a send intent naming the rating; five stars open the
        // app's store page by package; the other rows open a developer store page and a view
        // intent.
        Intent mail = rate(settings, 2);
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("App Rating 2.0 Star\n", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("https://play.google.com/store/apps/details?id=com.pulseoximeter.pulse.rate.checker",
                rate(settings, 5).getDataString());
        settings.moreAppsLayout.performClick();
        assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/dev"));
        settings.privacyLayout.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(settings).getNextStartedActivity().getAction());
    }
}
