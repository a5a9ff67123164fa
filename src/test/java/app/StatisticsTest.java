/*
 * Checks the statistics screen's four period tabs (today, month, year, all) against readings
 * written through the inherited store helper before the screen opens. storeReadings puts one
 * reading a year back, one on another day of this month and one now, so All, Month, Year and Today
 * are expected to chart 3, 2, 2 and 1 readings. assertShows checks that only the chosen chart is
 * visible, that its dot and selected tab background show, and that its bar data holds two
 * BarDataSets labelled Oxygen and Pulse, each with G() equal to the reading count.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dalvivo.pulse.oximeter.heartbeat.ui.activities.StatisticsActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.pulseoximeter.pulse.rate.checker.R;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;

/** The statistics screen's period tabs and grouped charts. */
public class StatisticsTest extends AppTest {

    /**
     * Shifts the current time by amount of the given Calendar field and formats it with the same
     * pattern as the stored dates; an amount of 0 gives the present moment.
     */
    static String daysFromNow(int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.add(field, amount);
        return new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(c.getTime());
    }

    static void storeReadings() throws Exception {
        Calendar now = Calendar.getInstance();
        store(0, daysFromNow(Calendar.YEAR, -1), 36.6f, 95f, 70, "30");
        // Another day of this month.
        store(1, daysFromNow(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) == 1 ? 1 : -1), 37.0f, 97f, 80, "30");
        // Stamped now, this is the only reading that falls in Today.
        store(2, daysFromNow(Calendar.MINUTE, 0), 38.0f, 99f, 90, "30");
    }

    static void assertShows(StatisticsActivity screen, BarChart chart, View dot, View tab, int readings) {
        for (BarChart each : new BarChart[] {screen.barChartToday, screen.barChartMonth, screen.barChartYear, screen.barChartAll}) {
            assertEquals(each == chart ? View.VISIBLE : View.GONE, each.getVisibility());
        }
        assertEquals(View.VISIBLE, dot.getVisibility());
        // The shadow records which drawable resource built the tab background, so the selected
        // look is checked by its resource id.
        assertEquals(R.drawable.tab_bg_rounded_selected, shadowOf(tab.getBackground()).getCreatedFromResId());
        BarData data = chart.getBarData();
        assertEquals(2, data.i.size());
        assertEquals("Oxygen", ((BarDataSet) data.i.get(0)).label);
        assertEquals("Pulse", ((BarDataSet) data.i.get(1)).label);
        assertEquals(readings, data.i.get(0).G());
        assertEquals(readings, data.i.get(1).G());
    }

    @Test
    public void eachTabChartsItsPeriodTwoBarsAReading() throws Exception {
        storeReadings();
        StatisticsActivity screen = open(StatisticsActivity.class);
        assertShows(screen, screen.barChartAll, screen.imgDotAll, screen.allTab, 3);
        assertEquals(View.GONE, screen.imgDotToday.getVisibility());
        BarData all = screen.barChartAll.getBarData();
        // Oxygen bars come from the Fahrenheit column, oldest row first.
        assertEquals(95f, all.i.get(0).M(0).y, 0f);
        assertEquals(70f, all.i.get(1).M(0).y, 0f);
        // Groups of one x unit: bar centres at 0.325 and 0.675 of each group.
        assertEquals(0.33f, all.j, 1e-6f);
        assertEquals(0.325f, all.i.get(0).M(0).k, 1e-4f);
        assertEquals(0.675f, all.i.get(1).M(0).k, 1e-4f);
        // The third reading's group starts at x = 2, so its first bar centre is 2 + 0.325.
        assertEquals(2.325f, all.i.get(0).M(2).k, 1e-4f);
        assertEquals(R.drawable.tab_bg_rounded_normal, shadowOf(screen.todayTab.getBackground()).getCreatedFromResId());

        // Switching tabs must hide the previous dot; Today's only Oxygen value is 99, from the
        // reading stored now.
        screen.todayTab.performClick();
        assertShows(screen, screen.barChartToday, screen.imgDotToday, screen.todayTab, 1);
        assertEquals(99f, screen.barChartToday.getBarData().i.get(0).M(0).y, 0f);
        assertEquals(View.GONE, screen.imgDotAll.getVisibility());
        screen.monthTab.performClick();
        assertShows(screen, screen.barChartMonth, screen.imgDotMonth, screen.monthTab, 2);
        screen.yearTab.performClick();
        assertShows(screen, screen.barChartYear, screen.imgDotYearly, screen.yearTab, 2);
        screen.allTab.performClick();
        assertShows(screen, screen.barChartAll, screen.imgDotAll, screen.allTab, 3);
        assertEquals(View.GONE, screen.noDataLabel.getVisibility());
    }

    @Test
    public void aPeriodWithoutReadingsSaysSo() throws Exception {
        // A single reading two years old leaves every period but All empty, and the label text
        // names the empty period.
        store(0, daysFromNow(Calendar.YEAR, -2), 36.6f, 95f, 70, "30");
        StatisticsActivity screen = open(StatisticsActivity.class);
        screen.todayTab.performClick();
        assertEquals(View.VISIBLE, screen.noDataLabel.getVisibility());
        assertEquals("No data available for Today!", screen.noDataLabel.getText().toString());
        screen.yearTab.performClick();
        assertEquals("No Yearly data available!", screen.noDataLabel.getText().toString());
    }

    @Test
    public void withNoReadingsOnlyTheNoDataLabelShows() {
        // With no rows at all, the tabs, the chart and the bottom labels are hidden and only the
        // no-data label shows.
        StatisticsActivity screen = open(StatisticsActivity.class);
        assertEquals(View.VISIBLE, screen.noDataLabel.getVisibility());
        assertEquals(View.GONE, screen.tabContainer.getVisibility());
        assertEquals(View.GONE, screen.barChartAll.getVisibility());
        assertEquals(View.GONE, screen.bottomLabelLayout.getVisibility());
    }
}
