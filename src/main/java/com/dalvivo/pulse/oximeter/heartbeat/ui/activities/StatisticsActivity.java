/*
 * Shows stored readings as grouped bar charts for today, the current month, the current year or
 * all time, each period on its own chart view. onCreate opens the TemperatureStore, wires the four
 * tab listeners and, if the store holds any records, shows the chart chosen by selectedTab and
 * calls its loader; otherwise only the no-data label stays visible. Each loader queries
 * body_temp_data for its period and turns every row into a TempReading. It then builds two bar
 * data sets from the fahrenheit and pulse values, styles its chart and hands it to groupBars,
 * which derives a bar width from the number of data sets and places the bars in groups of fixed
 * span along the x axis. The loaders share the dataSets field, the static database handle on
 * TemperatureStore and the store's currentReading field, so they are meant to run one at a time on
 * the UI thread.
 */
package com.dalvivo.pulse.oximeter.heartbeat.ui.activities;

import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.ads.InterstitialAdManager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.pulseoximeter.pulse.rate.checker.R;

import base.AppActionBar;
import base.BaseActivity;

import h7.AllTabListener;
import h7.MonthTabListener;
import h7.TodayTabListener;
import h7.YearTabListener;

import model.TempReading;

import app.temperature.TemperatureStore;

import util.ActivityHelper;
import l7.ChartMarkerView;
import util.TempStatusUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StatisticsActivity extends BaseActivity {
    /**
     * The constructor sets these three sizes to 12. Every loader applies them to the left axis,
     * the legend and the x axis of its chart, so changing one here changes all four charts alike.
     */
    public float axisLeftTextSize;
    public LinearLayout bottomLabelLayout;
    public RelativeLayout allTab;
    public BarChart barChartAll;
    public BarChart barChartMonth;
    public BarChart barChartToday;
    public BarChart barChartYear;
    /**
     * Created and opened in onCreate. Its currentReading field is overwritten with a new
     * TempReading for each row any loader reads, and its classifyTemperature supplies each
     * reading's classification.
     */
    public TemperatureStore tempRepository;
    /**
     * Every loader replaces this with a fresh list before adding its two bar sets, so it holds
     * exactly those two when groupBars reads its size to derive the bar width. If a loader skipped
     * the reset, the sets from an earlier tab would be counted too and the width would shrink.
     */
    public ArrayList<IBarDataSet> dataSets;
    public ImageView imgDotAll;
    public ImageView imgDotMonth;
    public ImageView imgDotToday;
    public ImageView imgDotYearly;
    public RelativeLayout monthTab;
    /**
     * Shown when the store holds no records at all, or when a loader finds no rows for its period.
     * Each loader writes its own message text before showing it.
     */
    public TextView noDataLabel;
    /**
     * Starts at -1 and is changed only by groupBars, which sets it to 0.7 divided by the number of
     * data sets, minus 0.02.
     */
    public float barWidth;
    public float legendTextSize;
    public RelativeLayout tabContainer;
    /**
     * Chooses which chart onCreate shows: 0 today, 1 month, 2 year, 3 all. The constructor sets 3
     * and onCreate reads it without changing it, so a new screen opens on the All chart.
     */
    public int selectedTab;
    public RelativeLayout todayTab;
    /**
     * Bold font loaded from assets in onCreate and handed to the legend and both axes of every
     * chart; it must be loaded before any loader runs.
     */
    public Typeface typeface;
    public float xAxisTextSize;
    public RelativeLayout yearTab;


    /**
     * Sets defaults before onCreate runs. The view and chart fields are only looked up in
     * onCreate, so they stay null until then and no loader may be called earlier.
     */
    public StatisticsActivity() {
        legendTextSize = 12.0f;
        axisLeftTextSize = 12.0f;
        xAxisTextSize = 12.0f;
        selectedTab = 3;
        dataSets = new ArrayList<>();
        barWidth = -1f;
    }

    /**
     * Builds the screen in a fixed order: toolbar, banner ad, typeface, store, views and tab
     * listeners, then the first chart. The store must be opened before the record check and the
     * loader, which both read from it. Every view field must be found before a loader touches the
     * label or a chart.
     */
    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        ActivityHelper.initialize(this);
        setContentView(R.layout.activity_statistics);
        // The toolbar's two title views get fixed text, and the action bar's own title is hidden
        // so only these show. The home button is enabled as up and is handled in
        // onOptionsItemSelected.
        Toolbar actionBarToolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);
        ((TextView) findViewById(R.id.toolbar_title)).setText("Data");
        ((TextView) findViewById(R.id.toolbar_title_1)).setText("Statistics");
        setAppToolbar(actionBarToolbar);
        AppActionBar actionBar = getAppActionBar();
        actionBar.hideTitle();
        actionBar.setHomeAsUpEnabled(true);
        getAppActionBar().showHomeButton();

        // The banner is loaded into this frame through the ad manager instance obtained for this
        // activity.
        FrameLayout adContainerView1 = findViewById(R.id.native_banner_ad_container);
        InterstitialAdManager.getInstance(this).loadBanner(this, adContainerView1);

        AnimationUtils.loadAnimation(this, R.anim.view_push);

        AssetManager assets = getAssets();
        Typeface.createFromAsset(assets, "Roboto-Regular.ttf");
        // Only this bold font is kept in a field; the loaders apply it to each chart's legend and
        // axes.
        this.typeface = Typeface.createFromAsset(getAssets(), "quicksand_bold.ttf");
        // The store is built with this activity as its context and opened here, before loadRecords
        // and any loader read from it.
        this.tempRepository = new TemperatureStore(this);
        tempRepository.open();
        // Hidden first; it is shown again below or by a loader only when no data is found.
        this.noDataLabel = findViewById(R.id.lbl_no_data);
        this.noDataLabel.setVisibility(View.GONE);
        this.tabContainer = findViewById(R.id.statistics_rel_tab);
        this.todayTab = findViewById(R.id.statistics_rel_today);
        this.monthTab = findViewById(R.id.statistics_rel_monthly);
        this.yearTab = findViewById(R.id.statistics_rel_yearly);
        this.allTab = findViewById(R.id.statistics_rel_all);
        TextView lblToday = findViewById(R.id.statistics_lbl_today);
        TextView lblMonthly = findViewById(R.id.statistics_lbl_month);
        TextView lblYearly = findViewById(R.id.statistics_lbl_yearly);
        TextView lblAll = findViewById(R.id.statistics_lbl_all);
        this.imgDotToday = (ImageView) findViewById(R.id.statistics_img_dot_today);
        this.imgDotMonth = (ImageView) findViewById(R.id.statistics_img_dot_month);
        this.imgDotYearly = (ImageView) findViewById(R.id.statistics_img_dot_yearly);
        this.imgDotAll = (ImageView) findViewById(R.id.statistics_img_dot_all);
        // The dot marks the All tab, which a new screen opens on.
        this.imgDotToday.setVisibility(View.GONE);
        this.imgDotMonth.setVisibility(View.GONE);
        this.imgDotYearly.setVisibility(View.GONE);
        this.imgDotAll.setVisibility(View.VISIBLE);
        this.barChartToday = (BarChart) findViewById(R.id.statistics_bar_chart_today);
        this.barChartMonth = (BarChart) findViewById(R.id.statistics_bar_chart_month);
        this.barChartYear = (BarChart) findViewById(R.id.statistics_bar_chart_year);
        this.barChartAll = (BarChart) findViewById(R.id.statistics_bar_chart_all);
        this.barChartToday.setVisibility(View.VISIBLE);
        this.barChartToday.setVisibility(View.GONE);
        this.barChartToday.setVisibility(View.GONE);
        this.barChartToday.setVisibility(View.GONE);
        this.bottomLabelLayout = (LinearLayout) findViewById(R.id.diagram_lin_bottom_label);
        // Each tab gets its own listener, each built with this activity.
        this.todayTab.setOnClickListener(new TodayTabListener(this));
        this.monthTab.setOnClickListener(new MonthTabListener(this));
        this.yearTab.setOnClickListener(new YearTabListener(this));
        this.allTab.setOnClickListener(new AllTabListener(this));
        // The check uses the store's full record list across all dates. The chosen loader then
        // runs its own period query, so a tab can still come back with no rows and show its own
        // message while the tabs stay visible.
        if (tempRepository.loadRecords().size() > 0) {
            this.noDataLabel.setVisibility(View.GONE);
            this.tabContainer.setVisibility(View.VISIBLE);
            this.bottomLabelLayout.setVisibility(View.VISIBLE);
            // Each branch makes exactly one chart visible and hides the other three before calling
            // the matching loader, so the loader styles a chart that is already on screen.
            if (this.selectedTab == 0) {
                this.barChartToday.setVisibility(View.VISIBLE);
                this.barChartMonth.setVisibility(View.GONE);
                this.barChartYear.setVisibility(View.GONE);
                this.barChartAll.setVisibility(View.GONE);
                loadTodayData();
            } else if (this.selectedTab == 1) {
                this.barChartToday.setVisibility(View.GONE);
                this.barChartMonth.setVisibility(View.VISIBLE);
                this.barChartYear.setVisibility(View.GONE);
                this.barChartAll.setVisibility(View.GONE);
                loadMonthlyData();
            } else if (this.selectedTab == 2) {
                this.barChartToday.setVisibility(View.GONE);
                this.barChartMonth.setVisibility(View.GONE);
                this.barChartYear.setVisibility(View.VISIBLE);
                this.barChartAll.setVisibility(View.GONE);
                loadYearlyData();
            } else if (this.selectedTab == 3) {
                this.barChartToday.setVisibility(View.GONE);
                this.barChartMonth.setVisibility(View.GONE);
                this.barChartYear.setVisibility(View.GONE);
                this.barChartAll.setVisibility(View.VISIBLE);
                this.todayTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
                monthTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
                yearTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
                allTab.setBackgroundResource(R.drawable.tab_bg_rounded_selected);
                loadAllData();
            }
        } else {
            // With no records at all, the tabs, every chart and the bottom labels are hidden, so
            // the no-data label is the only content under the toolbar.
            this.noDataLabel.setVisibility(View.VISIBLE);
            this.tabContainer.setVisibility(View.GONE);
            this.barChartToday.setVisibility(View.GONE);
            this.barChartMonth.setVisibility(View.GONE);
            this.barChartYear.setVisibility(View.GONE);
            this.barChartAll.setVisibility(View.GONE);
            this.bottomLabelLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Loads every row of body_temp_data into a list of readings and draws them on the All chart.
     * Rows are read until the cursor ends or a row throws; the readings gathered up to that point
     * are charted either way.
     */
    public final void loadAllData() {
        ArrayList<TempReading> allData = new ArrayList<>();
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        final int year = c.get(Calendar.YEAR);
        int nowMonth = c.get(Calendar.MONTH);
        int nowDay = c.get(Calendar.DAY_OF_MONTH);
        Cursor cursor = null;
        try {
            // Fetches a readable database into the static field on TemperatureStore. Each loader
            // assigns it again before querying, so none of them depends on which one ran earlier.
            TemperatureStore.database = TemperatureStore.dbHelper.getReadableDatabase();
            // No WHERE clause: every stored reading comes back, lowest row_id first, so the bars
            // appear in the order the rows were inserted.
            cursor = TemperatureStore.database.rawQuery("SELECT * FROM body_temp_data ORDER BY row_id ASC ", null);
            if (cursor != null) {
                // An empty result only logs and leaves the list empty; the no-data check after the
                // cursor is closed handles what the user sees.
                if (cursor.getCount() <= 0) {
                    Log.e("Cursor ::", "Cursor null...");
                } else if (cursor.moveToFirst()) {
                    do {
                        String rowId = cursor.getString(cursor.getColumnIndex("row_id"));
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String tags = cursor.getString(cursor.getColumnIndex("tags"));
                        String dateText = cursor.getString(cursor.getColumnIndex("date"));
                        String celsius = cursor.getString(cursor.getColumnIndex("celsius"));
                        String fahrenheit = cursor.getString(cursor.getColumnIndex("fahrenheit"));
                        String pulse = cursor.getString(cursor.getColumnIndex("pulse"));
                        cursor.getInt(cursor.getColumnIndex("day"));
                        cursor.getInt(cursor.getColumnIndex("month"));
                        cursor.getInt(cursor.getColumnIndex("year"));
                        cursor.getInt(cursor.getColumnIndex("hour"));
                        // A new TempReading is made for each row, so every list entry is a
                        // separate object even though the store's currentReading field is reused.
                        tempRepository.currentReading = new TempReading();
                        // Values are stored trimmed; the entry builders later parse exactly these
                        // trimmed strings.
                        tempRepository.currentReading.celsius = celsius.trim();
                        tempRepository.currentReading.fahrenheit = fahrenheit.trim();
                        tempRepository.currentReading.pulse = pulse.trim();
                        // A value that is not a number stops the loading of further rows
                        Float.parseFloat(celsius.trim());
                        Float.parseFloat(fahrenheit.trim());
                        Float.parseFloat(pulse.trim());
                        // Float.parseFloat ignores leading and trailing whitespace, so the
                        // untrimmed celsius yields the same number as the trimmed one parsed just
                        // above.
                        tempRepository.currentReading.classification = tempRepository.classifyTemperature(Float.parseFloat(celsius));
                        if (MyDiaryActivity.celsiusValues != null) {
                            for (int index = 0; index < MyDiaryActivity.celsiusValues.length; index++) {
                                MyDiaryActivity.celsiusValues[index].equalsIgnoreCase(celsius);
                            }
                        } else {
                            TempStatusUtils.getCelsiusIndex(tempRepository.context);
                        }
                        if (MyDiaryActivity.fahrenheitValues != null) {
                            for (int index = 0; index < MyDiaryActivity.fahrenheitValues.length; index++) {
                                MyDiaryActivity.fahrenheitValues[index].equalsIgnoreCase(fahrenheit);
                            }
                        } else {
                            TempStatusUtils.getFahrenheitIndex(tempRepository.context);
                        }
                        if (MyDiaryActivity.numberValues != null) {
                            for (int index = 0; index < MyDiaryActivity.numberValues.length; index++) {
                                MyDiaryActivity.numberValues[index].equalsIgnoreCase(pulse);
                            }
                        } else {
                            TempStatusUtils.getPulseIndex(tempRepository.context);
                        }
                        // The date text is read with a 12-hour clock and an AM/PM marker. A text
                        // that does not match only prints a stack trace here, and the row is still
                        // added below.
                        try {
                            Date readingDate = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").parse(dateText);
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            DateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");
                            dateFormat.format(readingDate);
                            timeFormat.format(readingDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Reached only when every step above succeeded, so each reading in the
                        // list carries three strings that parse as floats.
                        allData.add(tempRepository.currentReading);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed whether the loop finished or stopped on an exception.
            if (cursor != null) {
                cursor.close();
            }
        }

        // The label reflects only this period's result. An empty list still goes on to build empty
        // bar sets, and groupBars then places no groups.
        if (allData.size() == 0) {
            noDataLabel.setVisibility(View.VISIBLE);
            noDataLabel.setText("No data available for All!");
        } else {
            noDataLabel.setVisibility(View.GONE);
        }

        // Each builder parses its column again for every reading; the position in the list becomes
        // the bar's x index.
        List<BarEntry> celsiusEntries = celsiusEntries(allData);
        List<BarEntry> fahrenheitEntries = fahrenheitEntries(allData);
        List<BarEntry> pulseEntries = pulseEntries(allData);
        this.dataSets = new ArrayList<>();

        // The first set takes the fahrenheit values, shown under the legend label Oxygen and drawn
        // with the celsius bar colour.
        BarDataSet celsiusDataSet = new BarDataSet(fahrenheitEntries, "Oxygen");
        celsiusDataSet.Q(getResources().getColor(R.color.celsius_bar_color));
        celsiusDataSet.R(getResources().getColor(R.color.celsius_bar_color));
        celsiusDataSet.S();
        // The second set takes the pulse values under the label Pulse, drawn with the pulse bar
        // colour.
        BarDataSet fahrenheitDataSet = new BarDataSet(pulseEntries, "Pulse");
        fahrenheitDataSet.Q(getResources().getColor(R.color.pulse_bar_color));
        fahrenheitDataSet.R(getResources().getColor(R.color.pulse_bar_color));
        fahrenheitDataSet.S();

        // Order matters: groupBars walks the sets in list order, so the first set gets the left
        // bar of each group and the second the right.
        dataSets.add(celsiusDataSet);
        dataSets.add(fahrenheitDataSet);
        BarData data = new BarData(dataSets);

        // Data must be on the chart before groupBars is called, since groupBars throws when the
        // chart holds none.
        barChartAll.setData(data);
        barChartAll.getAxisLeft().k();
        barChartAll.getDescription().a = false;
        barChartAll.getAxisRight().k();
        barChartAll.setDrawBarShadow(false);
        barChartAll.setDrawValueAboveBar(true);
        barChartAll.setMaxVisibleValueCount(10);
        barChartAll.setPinchZoom(false);
        barChartAll.setDrawGridBackground(false);
        barChartAll.setExtraBottomOffset(5.0f);

        barChartAll.setDrawBorders(false);

        // Each chart gets its own marker instance, bound to that chart before it is attached.
        ChartMarkerView mv = new ChartMarkerView(this);
        mv.setChartView(barChartAll);
        barChartAll.setMarker(mv);

        Legend l = barChartAll.getLegend();
        l.d = this.typeface;
        l.w = true;
        l.a(this.legendTextSize);
        l.i = 1;
        l.h = 2;
        l.j = 1;
        l.k = true;
        l.m = 5;
        l.c();
        l.b(10.0f);
        l.q = 0.0f;
        XAxis xAxis = barChartAll.getXAxis();
        xAxis.d = this.typeface;
        xAxis.l();
        xAxis.v = true;
        xAxis.s = false;
        xAxis.G = 0.0f;
        xAxis.a(this.xAxisTextSize);
        xAxis.f = getResources().getColor(R.color.white);
        xAxis.H = 2;
        xAxis.j(pulseEntries(allData).size());
        List<String> xAxisLabels = new ArrayList<>();
        for (int i = 0; i < allData.size(); i++) {
            xAxisLabels.add(allData.get(i).classification.trim());
        }

        YAxis leftAxis = barChartAll.getAxisLeft();
        leftAxis.i();
        leftAxis.L = 1;
        leftAxis.d = this.typeface;
        leftAxis.a(this.axisLeftTextSize);
        leftAxis.f = getResources().getColor(R.color.white);
        leftAxis.s = false;
        barChartAll.getAxisRight().a = false;
        // Called after the axes are configured, so the x axis calls inside groupBars come after
        // the ones above, and the bars are positioned last before the redraw.
        groupBars(barChartAll, data, allData, allData.size());
        barChartAll.invalidate();
    }


    /**
     * Same flow as loadAllData, limited to rows whose month and year equal the current ones, and
     * drawn on the month chart.
     */
    public final void loadMonthlyData() {
        List<BarEntry> celsiusEntries;
        List<BarEntry> fahrenheitEntries;
        List<BarEntry> pulseEntries;
        ArrayList<TempReading> monthData = new ArrayList<>();
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        final int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added: in March it returns 2, and the query
        // compares the month column with 3.
        final int month = c.get( Calendar.MONTH ) + 1;
        int today = c.get(Calendar.DAY_OF_MONTH);
        Cursor cursor = null;
        try {
            TemperatureStore.database = TemperatureStore.dbHelper.getReadableDatabase();
            // The integers are joined straight into the SQL text; only rows of this month in this
            // year match, lowest row_id first.
            cursor = TemperatureStore.database.rawQuery("SELECT * FROM body_temp_data WHERE month = " + month
                    + " AND year = " + year + " ORDER BY row_id ASC;", null);
            if (cursor != null) {
                if (cursor.getCount() <= 0) {
                    Log.e("Cursor ::", "Cursor null...");
                } else if (cursor.moveToFirst()) {
                    do {
                        String rowId = cursor.getString(cursor.getColumnIndex("row_id"));
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String tags = cursor.getString(cursor.getColumnIndex("tags"));
                        String dateText = cursor.getString(cursor.getColumnIndex("date"));
                        String celsius = cursor.getString(cursor.getColumnIndex("celsius"));
                        String fahrenheit = cursor.getString(cursor.getColumnIndex("fahrenheit"));
                        String pulse = cursor.getString(cursor.getColumnIndex("pulse"));
                        cursor.getInt(cursor.getColumnIndex("day"));
                        cursor.getInt(cursor.getColumnIndex("month"));
                        cursor.getInt(cursor.getColumnIndex("year"));
                        cursor.getInt(cursor.getColumnIndex("hour"));
                        // One fresh reading per row; the list keeps each object while the store
                        // field moves on to the next row.
                        tempRepository.currentReading = new TempReading();
                        tempRepository.currentReading.celsius = celsius.trim();
                        tempRepository.currentReading.fahrenheit = fahrenheit.trim();
                        tempRepository.currentReading.pulse = pulse.trim();
                        // A value that is not a number stops the loading of further rows
                        Float.parseFloat(celsius.trim());
                        Float.parseFloat(fahrenheit.trim());
                        Float.parseFloat(pulse.trim());
                        // The classification comes from the celsius value, parsed the same way as
                        // the checks just above.
                        tempRepository.currentReading.classification = tempRepository.classifyTemperature(Float.parseFloat(celsius));
                        if (MyDiaryActivity.celsiusValues != null) {
                            for (int index = 0; index < MyDiaryActivity.celsiusValues.length; index++) {
                                MyDiaryActivity.celsiusValues[index].equalsIgnoreCase(celsius);
                            }
                        } else {
                            TempStatusUtils.getCelsiusIndex(tempRepository.context);
                        }
                        if (MyDiaryActivity.fahrenheitValues != null) {
                            for (int index = 0; index < MyDiaryActivity.fahrenheitValues.length; index++) {
                                MyDiaryActivity.fahrenheitValues[index].equalsIgnoreCase(fahrenheit);
                            }
                        } else {
                            TempStatusUtils.getFahrenheitIndex(tempRepository.context);
                        }
                        if (MyDiaryActivity.numberValues != null) {
                            for (int index = 0; index < MyDiaryActivity.numberValues.length; index++) {
                                MyDiaryActivity.numberValues[index].equalsIgnoreCase(pulse);
                            }
                        } else {
                            TempStatusUtils.getPulseIndex(tempRepository.context);
                        }
                        // A date that does not match the pattern is only logged; the reading is
                        // still kept.
                        try {
                            Date readingDate = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").parse(dateText);
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            DateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");
                            dateFormat.format(readingDate);
                            timeFormat.format(readingDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Only rows whose three values parsed get this far.
                        monthData.add(tempRepository.currentReading);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // An empty month shows its own message, but the chart is still built, with empty sets.
        if (monthData.size() == 0) {
            noDataLabel.setVisibility(View.VISIBLE);
            noDataLabel.setText("No Monthly data available!");
        } else {
            noDataLabel.setVisibility(View.GONE);
        }

        celsiusEntries = celsiusEntries(monthData);
        fahrenheitEntries = fahrenheitEntries(monthData);
        pulseEntries = pulseEntries(monthData);
        this.dataSets = new ArrayList<>();

        // As in the other loaders, the Oxygen set holds the fahrenheit values and comes first in
        // each group.
        BarDataSet celsiusDataSet = new BarDataSet(fahrenheitEntries, "Oxygen");
        celsiusDataSet.Q(getResources().getColor(R.color.celsius_bar_color));
        celsiusDataSet.R(getResources().getColor(R.color.celsius_bar_color));
        celsiusDataSet.S();
        BarDataSet fahrenheitDataSet = new BarDataSet(pulseEntries, "Pulse");
        fahrenheitDataSet.Q(getResources().getColor(R.color.pulse_bar_color));
        fahrenheitDataSet.R(getResources().getColor(R.color.pulse_bar_color));
        fahrenheitDataSet.S();

        dataSets.add(celsiusDataSet);
        dataSets.add(fahrenheitDataSet);
        // The chart data is built from the list that groupBars later sizes to derive the bar
        // width.
        BarData data = new BarData(this.dataSets);
        barChartMonth.setData(data);

        barChartMonth.getAxisLeft().k();
        barChartMonth.getDescription().a = false;
        barChartMonth.getAxisRight().k();
        barChartMonth.setDrawBarShadow(false);
        barChartMonth.setDrawValueAboveBar(true);
        barChartMonth.setMaxVisibleValueCount(10);
        barChartMonth.setPinchZoom(false);
        barChartMonth.setDrawGridBackground(false);
        // The month chart uses an extra bottom offset of 20 where the other three charts use 5.
        barChartMonth.setExtraBottomOffset(20.0f);
        barChartMonth.setDrawBorders(false);

        ChartMarkerView mv = new ChartMarkerView(this);
        mv.setChartView(barChartMonth);
        barChartMonth.setMarker(mv);

        Legend l = barChartMonth.getLegend();
        l.d = this.typeface;
        l.w = true;
        l.a(this.legendTextSize);
        l.i = 1;
        l.h = 2;
        l.j = 1;
        l.k = true;
        l.m = 5;
        l.c();
        l.b(20.0f);
        l.q = 0.0f;
        XAxis xAxis = barChartMonth.getXAxis();
        xAxis.d = this.typeface;
        xAxis.l();
        xAxis.v = true;
        xAxis.s = false;
        xAxis.G = 0.0f;
        xAxis.a(this.xAxisTextSize);
        xAxis.f = getResources().getColor(R.color.white);
        xAxis.H = 2;
        // The count passed is the number of month readings, one per bar group.
        xAxis.j(pulseEntries(monthData).size());

        YAxis leftAxis = barChartMonth.getAxisLeft();
        leftAxis.i();
        leftAxis.L = 1;
        leftAxis.d = this.typeface;
        leftAxis.a(this.axisLeftTextSize);
        leftAxis.f = getResources().getColor(R.color.white);
        leftAxis.s = false;
        barChartMonth.getAxisRight().a = false;
        // Grouping runs last, after the data and axes are set on the month chart.
        groupBars(barChartMonth, data, monthData, monthData.size());
        barChartMonth.invalidate();
    }

    /**
     * Same flow as loadAllData, limited to rows of the current year, and drawn on the year chart.
     */
    public final void loadYearlyData() {
        ArrayList<TempReading> yearData = new ArrayList<>();
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        final int year = c.get(Calendar.YEAR);
        int nowMonth = c.get(Calendar.MONTH);
        int nowDay = c.get(Calendar.DAY_OF_MONTH);
        Cursor cursor = null;
        try {
            TemperatureStore.database = TemperatureStore.dbHelper.getReadableDatabase();
            // Only the year column is filtered, so the chart covers every month of the current
            // year in row_id order.
            cursor = TemperatureStore.database.rawQuery("SELECT * FROM body_temp_data WHERE year = " + year
                    + " ORDER BY row_id ASC;", null);
            if (cursor != null) {
                if (cursor.getCount() <= 0) {
                    Log.e("Cursor ::", "Cursor null...");
                } else if (cursor.moveToFirst()) {
                    do {
                        String rowId = cursor.getString(cursor.getColumnIndex("row_id"));
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String tags = cursor.getString(cursor.getColumnIndex("tags"));
                        String dateText = cursor.getString(cursor.getColumnIndex("date"));
                        String celsius = cursor.getString(cursor.getColumnIndex("celsius"));
                        String fahrenheit = cursor.getString(cursor.getColumnIndex("fahrenheit"));
                        String pulse = cursor.getString(cursor.getColumnIndex("pulse"));
                        cursor.getInt(cursor.getColumnIndex("day"));
                        cursor.getInt(cursor.getColumnIndex("month"));
                        cursor.getInt(cursor.getColumnIndex("year"));
                        cursor.getInt(cursor.getColumnIndex("hour"));
                        // Each row gets its own reading object before the values are copied in.
                        tempRepository.currentReading = new TempReading();
                        tempRepository.currentReading.celsius = celsius.trim();
                        tempRepository.currentReading.fahrenheit = fahrenheit.trim();
                        tempRepository.currentReading.pulse = pulse.trim();
                        // A value that is not a number stops the loading of further rows
                        Float.parseFloat(celsius.trim());
                        Float.parseFloat(fahrenheit.trim());
                        Float.parseFloat(pulse.trim());
                        // Same classification path as the other loaders, based on the parsed
                        // celsius value.
                        tempRepository.currentReading.classification = tempRepository.classifyTemperature(Float.parseFloat(celsius));
                        if (MyDiaryActivity.celsiusValues != null) {
                            for (int index = 0; index < MyDiaryActivity.celsiusValues.length; index++) {
                                MyDiaryActivity.celsiusValues[index].equalsIgnoreCase(celsius);
                            }
                        } else {
                            TempStatusUtils.getCelsiusIndex(tempRepository.context);
                        }
                        if (MyDiaryActivity.fahrenheitValues != null) {
                            for (int index = 0; index < MyDiaryActivity.fahrenheitValues.length; index++) {
                                MyDiaryActivity.fahrenheitValues[index].equalsIgnoreCase(fahrenheit);
                            }
                        } else {
                            TempStatusUtils.getFahrenheitIndex(tempRepository.context);
                        }
                        if (MyDiaryActivity.numberValues != null) {
                            for (int index = 0; index < MyDiaryActivity.numberValues.length; index++) {
                                MyDiaryActivity.numberValues[index].equalsIgnoreCase(pulse);
                            }
                        } else {
                            TempStatusUtils.getPulseIndex(tempRepository.context);
                        }
                        try {
                            Date readingDate = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").parse(dateText);
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            DateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");
                            dateFormat.format(readingDate);
                            timeFormat.format(readingDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Only rows whose three values parsed and whose classification was set are
                        // added.
                        yearData.add(tempRepository.currentReading);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // The yearly message is shown when no row of this year could be read.
        if (yearData.size() == 0) {
            noDataLabel.setVisibility(View.VISIBLE);
            noDataLabel.setText("No Yearly data available!");
        } else {
            noDataLabel.setVisibility(View.GONE);
        }
        List<BarEntry> celsiusEntries = celsiusEntries(yearData);
        List<BarEntry> fahrenheitEntries = fahrenheitEntries(yearData);
        List<BarEntry> pulseEntries = pulseEntries(yearData);
        // Reset so that groupBars counts only the two sets built for the year chart.
        this.dataSets = new ArrayList<>();
        BarDataSet celsiusDataSet = new BarDataSet(fahrenheitEntries, "Oxygen");
        celsiusDataSet.Q(getResources().getColor(R.color.celsius_bar_color));
        celsiusDataSet.R(getResources().getColor(R.color.celsius_bar_color));
        celsiusDataSet.S();
        BarDataSet fahrenheitDataSet = new BarDataSet(pulseEntries, "Pulse");
        fahrenheitDataSet.Q(getResources().getColor(R.color.pulse_bar_color));
        fahrenheitDataSet.R(getResources().getColor(R.color.pulse_bar_color));
        fahrenheitDataSet.S();
        dataSets.add(celsiusDataSet);
        dataSets.add(fahrenheitDataSet);
        BarData data = new BarData(dataSets);
        barChartYear.setData(data);


        barChartYear.getAxisLeft().k();
        barChartYear.getDescription().a = false;
        barChartYear.getAxisRight().k();
        barChartYear.setDrawBarShadow(false);
        barChartYear.setDrawValueAboveBar(true);
        barChartYear.setMaxVisibleValueCount(10);
        barChartYear.setPinchZoom(false);
        barChartYear.setDrawGridBackground(false);
        barChartYear.setExtraBottomOffset(5.0f);
        barChartYear.setDrawBorders(false);

        ChartMarkerView mv = new ChartMarkerView(this);
        mv.setChartView(barChartYear);
        barChartYear.setMarker(mv);

        Legend l = barChartYear.getLegend();
        l.d = this.typeface;
        l.w = true;
        l.a(this.legendTextSize);
        l.i = 1;
        l.h = 2;
        l.j = 1;
        l.k = true;
        l.m = 5;
        l.c();
        l.b(10.0f);
        l.q = 0.0f;
        XAxis xAxis = barChartYear.getXAxis();
        xAxis.d = this.typeface;
        xAxis.l();
        xAxis.v = true;
        xAxis.s = false;
        xAxis.G = 0.0f;
        xAxis.a(this.xAxisTextSize);
        xAxis.f = getResources().getColor(R.color.white);
        xAxis.H = 2;
        xAxis.j(pulseEntries(yearData).size());

        YAxis leftAxis = barChartYear.getAxisLeft();
        leftAxis.i();
        leftAxis.L = 1;
        leftAxis.d = this.typeface;
        leftAxis.a(this.axisLeftTextSize);
        leftAxis.f = getResources().getColor(R.color.white);
        leftAxis.s = false;
        barChartYear.getAxisRight().a = false;
        // Grouping places one group per year reading, after the chart already holds this data.
        groupBars(barChartYear, data, yearData, yearData.size());
        barChartYear.invalidate();
    }

    /**
     * Same flow as loadAllData, limited to rows stored for the current day, and drawn on the today
     * chart.
     */
    public final void loadTodayData() {
        ArrayList<TempReading> todayData = new ArrayList<>();
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        final int year = c.get(Calendar.YEAR);
        // Again 1 is added because Calendar.MONTH starts at 0, matching the month value compared
        // in the query.
        final  int month = c.get( Calendar.MONTH ) + 1;
        int today = c.get( Calendar.DAY_OF_MONTH );

        Cursor cursor = null;
        try {
            TemperatureStore.database = TemperatureStore.dbHelper.getReadableDatabase();
            // Day, month and year must all match, so only readings stored for the current day are
            // charted.
            cursor = TemperatureStore.database.rawQuery("SELECT * FROM body_temp_data WHERE day = " + today
                    + " AND month = " + month + " AND year = " + year + " ORDER BY row_id ASC;", null);
            if (cursor != null) {
                if (cursor.getCount() <= 0) {
                    Log.e("Cursor ::", "Cursor null...");
                } else if (cursor.moveToFirst()) {
                    do {
                        String rowId = cursor.getString(cursor.getColumnIndex("row_id"));
                        String name = cursor.getString(cursor.getColumnIndex("name"));
                        String tags = cursor.getString(cursor.getColumnIndex("tags"));
                        String dateText = cursor.getString(cursor.getColumnIndex("date"));
                        String celsius = cursor.getString(cursor.getColumnIndex("celsius"));
                        String fahrenheit = cursor.getString(cursor.getColumnIndex("fahrenheit"));
                        String pulse = cursor.getString(cursor.getColumnIndex("pulse"));
                        cursor.getInt(cursor.getColumnIndex("day"));
                        cursor.getInt(cursor.getColumnIndex("month"));
                        cursor.getInt(cursor.getColumnIndex("year"));
                        cursor.getInt(cursor.getColumnIndex("hour"));
                        // A fresh reading per row, as in the other loaders.
                        tempRepository.currentReading = new TempReading();
                        tempRepository.currentReading.celsius = celsius.trim();
                        tempRepository.currentReading.fahrenheit = fahrenheit.trim();
                        tempRepository.currentReading.pulse = pulse.trim();
                        // A value that is not a number stops the loading of further rows
                        Float.parseFloat(celsius.trim());
                        Float.parseFloat(fahrenheit.trim());
                        Float.parseFloat(pulse.trim());
                        tempRepository.currentReading.classification = tempRepository.classifyTemperature(Float.parseFloat(celsius));
                        if (MyDiaryActivity.celsiusValues != null) {
                            for (int index = 0; index < MyDiaryActivity.celsiusValues.length; index++) {
                                MyDiaryActivity.celsiusValues[index].equalsIgnoreCase(celsius);
                            }
                        } else {
                            TempStatusUtils.getCelsiusIndex(tempRepository.context);
                        }
                        if (MyDiaryActivity.fahrenheitValues != null) {
                            for (int index = 0; index < MyDiaryActivity.fahrenheitValues.length; index++) {
                                MyDiaryActivity.fahrenheitValues[index].equalsIgnoreCase(fahrenheit);
                            }
                        } else {
                            TempStatusUtils.getFahrenheitIndex(tempRepository.context);
                        }
                        if (MyDiaryActivity.numberValues != null) {
                            for (int index = 0; index < MyDiaryActivity.numberValues.length; index++) {
                                MyDiaryActivity.numberValues[index].equalsIgnoreCase(pulse);
                            }
                        } else {
                            TempStatusUtils.getPulseIndex(tempRepository.context);
                        }
                        try {
                            Date readingDate = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").parse(dateText);
                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            DateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");
                            dateFormat.format(readingDate);
                            timeFormat.format(readingDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The reading is added only after its three values parsed and its
                        // classification was set.
                        todayData.add(tempRepository.currentReading);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // The today message is shown when no row for the current day could be read.
        if (todayData.size() == 0) {
            noDataLabel.setVisibility(View.VISIBLE);
            noDataLabel.setText("No data available for Today!");
        } else {
            noDataLabel.setVisibility(View.GONE);
        }

        List<BarEntry> celsiusEntries = celsiusEntries(todayData);
        List<BarEntry> fahrenheitEntries = fahrenheitEntries(todayData);
        List<BarEntry> pulseEntries = pulseEntries(todayData);

        // Reset before adding the two sets, so groupBars sees exactly two and derives the bar
        // width from that count.
        dataSets = new ArrayList<>();

        BarDataSet celsiusDataSet = new BarDataSet(fahrenheitEntries, "Oxygen");
        celsiusDataSet.Q(getResources().getColor(R.color.celsius_bar_color));
        celsiusDataSet.R(getResources().getColor(R.color.celsius_bar_color));
        celsiusDataSet.S();
        BarDataSet fahrenheitDataSet = new BarDataSet(pulseEntries, "Pulse");
        fahrenheitDataSet.Q(getResources().getColor(R.color.pulse_bar_color));
        fahrenheitDataSet.R(getResources().getColor(R.color.pulse_bar_color));
        fahrenheitDataSet.S();
        dataSets.add(celsiusDataSet);
        dataSets.add(fahrenheitDataSet);
        BarData data = new BarData(dataSets);
        barChartToday.setData(data);


        barChartToday.getAxisLeft().k();
        barChartToday.getDescription().a = false;
        barChartToday.getAxisRight().k();
        barChartToday.setDrawBarShadow(false);
        barChartToday.setDrawValueAboveBar(true);
        barChartToday.setMaxVisibleValueCount(10);
        barChartToday.setPinchZoom(false);
        barChartToday.setDrawGridBackground(false);
        barChartToday.setExtraBottomOffset(5.0f);
        barChartToday.setDrawBorders(false);

        ChartMarkerView mv = new ChartMarkerView(this);
        mv.setChartView(barChartToday);
        barChartToday.setMarker(mv);


        Legend l = barChartToday.getLegend();
        l.d = this.typeface;
        l.w = true;
        l.a(this.legendTextSize);
        l.i = 1;
        l.h = 2;
        l.j = 1;
        l.k = true;
        l.m = 5;
        l.c();
        l.b(10.0f);
        l.q = 0.0f;
        XAxis xAxis = barChartToday.getXAxis();
        xAxis.d = this.typeface;
        xAxis.l();
        xAxis.v = true;
        xAxis.s = false;
        xAxis.G = 0.0f;
        xAxis.a(this.xAxisTextSize);
        xAxis.f = getResources().getColor(R.color.white);
        xAxis.H = 2;
        xAxis.j(pulseEntries(todayData).size());

        YAxis leftAxis = barChartToday.getAxisLeft();
        leftAxis.i();
        leftAxis.L = 1;
        leftAxis.d = this.typeface;
        leftAxis.a(this.axisLeftTextSize);
        leftAxis.f = getResources().getColor(R.color.white);
        leftAxis.s = false;
        barChartToday.getAxisRight().a = false;
        // Grouping runs last, placing one group per reading of the day.
        groupBars(barChartToday, data, todayData, todayData.size());
        barChartToday.invalidate();
    }

    /**
     * Places the bars of all data sets side by side in groups, one group per entry index,
     * with a group space of 0.3 and a bar space of 0.02 starting at x = 0.
     */
    public final void groupBars(BarChart barChart, BarData barData, ArrayList<TempReading> readings, int count) {
        // The whole method runs only with more than one data set; with one or none it does
        // nothing. With two sets the width is 0.7 / 2 − 0.02 = 0.33. It turns negative only beyond
        // 35 sets; then a toast shows the value and barData.j keeps its earlier value.
        if (dataSets.size() > 1) {
            barWidth = 0.7f / dataSets.size() - 0.02f;
            if (barWidth >= 0.0f) {
                barData.j = barWidth;
            } else {
                Toast.makeText(getApplicationContext(), "Default Bar Width " + barWidth, Toast.LENGTH_SHORT).show();
            }
            // The group count for the x axis is the number of readings, since the builder makes
            // one entry per reading.
            int groupCount = celsiusEntries(readings).size();
            if (groupCount != -1) {
                barChart.getXAxis().k();
                XAxis xAxis = barChart.getXAxis();
                BarData chartData = barChart.getBarData();
                // Width of one group: (j + 0.02) times the number of sets, plus 0.3. With j = 0.33
                // and two sets this is 0.35 × 2 + 0.3 = 1.0, so 5 readings pass 5.0 to the x axis.
                float xAxisMax = (chartData.j + 0.02f) * ((float) chartData.i.size()) + 0.3f;
                xAxis.j(xAxisMax * groupCount + 0.0f);
                barChart.getXAxis().v = true;
            }

            // The loaders call setData before this method; without data the grouping below cannot
            // run and this throws instead.
            if (barChart.getBarData() == null) {
                throw new RuntimeException("You need to set data for the chart before grouping bars.");
            }
            BarData data = barChart.getBarData();
            // Grouping needs at least two sets. The loaders build the chart data from the same two
            // sets that passed the outer check.
            if (data.i.size() <= 1) {
                throw new RuntimeException("BarData needs to hold at least 2 BarDataSets to allow grouping.");
            }
            int maxItems = 0;
            IBarDataSet largestDataSet = null;
            // Picks the set with the largest G() value, starting from the first set; that value is
            // how many groups the loop below places.
            if (!(data.i == null || data.i.isEmpty())) {
                largestDataSet = data.i.get(0);
                for (IBarDataSet set : data.i) {
                    if (set.G() > largestDataSet.G()) {
                        largestDataSet = set;
                    }
                }
            }
            maxItems = largestDataSet.G();
            // Half of j, the distance from a bar's edge to its centre; each bar's centre is its
            // start plus this half.
            float barSpace = data.j / 2.0f;
            // The full span each group must take, the same formula as the group width above: 1.0
            // for two sets with j = 0.33.
            float groupSpace = (1.0f * (0.02f + data.j) * ((float) data.i.size())) + 0.3f;
            float lastIndex = 0.0f;
            // Each group starts with 0.15 of padding, and each bar gets 0.01 before and after it.
            // Trace for j = 0.33 and two sets: start 0.15, first centre 0.325, next start 0.5,
            // second centre 0.675, next start 0.85, and the closing 0.15 brings it to 1.0.
            for (int group = 0; group < maxItems; group++) {
                float start = lastIndex + 0.15f;
                for (IBarDataSet set : data.i) {
                    float barCenter = start + 0.01f + barSpace;
                    // A set with fewer values than the group index gets no bar in this group but
                    // still takes its slot, so bar positions stay aligned across sets.
                    if (group < set.G()) {
                        BarEntry entry = set.M(group);
                        if (entry != null) {
                            // The computed centre is written into the entry's k field, replacing
                            // the index the builder gave it.
                            entry.k = barCenter;
                        }
                    }
                    start = barCenter + barSpace + 0.01f;
                }
                start += 0.15f;
                // Any gap, positive or negative, between the span used and groupSpace is added so
                // each group ends exactly groupSpace after it began. In the trace the margin is 0,
                // so group 1 starts at 1.0 and its centres fall at 1.325 and 1.675.
                float margin = groupSpace - (start - lastIndex);
                if (margin > 0.0f || margin < 0.0f) {
                    start += margin;
                }
                lastIndex = start;
            }
            // After every entry is placed, a() is called on the data and k() on the chart, and
            // invalidate requests a redraw.
            data.a();
            barChart.k();
            barChart.invalidate();
        }
    }

    /**
     * Finishes the activity and lets ActivityHelper apply its exit transition; the toolbar's up
     * button is routed here too.
     */
    @Override
    public final void onBackPressed() {
        finish();
        ActivityHelper.finishWithTransition(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflates blank_menu and returns the superclass result.
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up button is handled like back; the call still falls through to the superclass,
        // whose result is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * The list index becomes the x value and the parsed celsius value the y value, so the first
     * reading sits at 0. Lists from the loaders hold only readings whose values already parsed, so
     * this does not throw for them. subList(0, size) covers the whole list.
     */
    public final List<BarEntry> celsiusEntries(ArrayList<TempReading> entryList) {
        List<BarEntry> celsiusEntries = new ArrayList<>();
        for (int i = 0; i < entryList.size(); i++) {
            celsiusEntries.add(new BarEntry((float) i, Float.parseFloat(entryList.get(i).celsius)));
        }
        return celsiusEntries.subList(0, entryList.size());
    }

    /**
     * Builds entries the same way from the fahrenheit strings; the loaders chart these under the
     * Oxygen label.
     */
    public final List<BarEntry> fahrenheitEntries(ArrayList<TempReading> entryList) {
        List<BarEntry> fahrenheitEntries = new ArrayList<>();
        for (int i = 0; i < entryList.size(); i++) {
            fahrenheitEntries.add(new BarEntry((float) i, Float.parseFloat(entryList.get(i).fahrenheit)));
        }
        return fahrenheitEntries.subList(0, entryList.size());
    }

    /**
     * Builds entries from the pulse strings. The loaders also use its size as the reading count
     * passed to the x axis.
     */
    public final List<BarEntry> pulseEntries(ArrayList<TempReading> entryList) {
        List<BarEntry> pulseEntries = new ArrayList<>();
        for (int i = 0; i < entryList.size(); i++) {
            pulseEntries.add(new BarEntry((float) i, Float.parseFloat(entryList.get(i).pulse)));
        }
        return pulseEntries.subList(0, entryList.size());
    }


}
