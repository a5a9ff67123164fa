/* Stand-in for the chart library's marker view: a layout tied to the chart it marks. */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.widget.FrameLayout;

import com.github.mikephil.charting.charts.BarChart;

public class MarkerView extends FrameLayout {
    private BarChart chart;

    public MarkerView(Context context) {
        super(context);
    }

    public void setChartView(BarChart chart) {
        this.chart = chart;
    }
}
