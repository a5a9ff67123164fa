/* Stand-in for the chart library's bar data set: entries, label and colours. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet implements IBarDataSet {
    public final List<BarEntry> entries;
    public final String label;
    public int color = Color.GRAY;
    public int highlightColor = Color.GRAY;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    /** Bar colour. */
    public void Q(int color) {
        this.color = color;
    }

    /** Highlight colour. */
    public void R(int color) {
        highlightColor = color;
    }

    /** Flag call kept by the code; nothing to do here. */
    public void S() {
    }

    @Override
    public int G() {
        return entries.size();
    }

    @Override
    public BarEntry M(int index) {
        return entries.get(index);
    }
}
