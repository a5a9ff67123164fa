/* Stand-in for the chart library's bar entry: x in k, value in y. */
package com.github.mikephil.charting.data;

public class BarEntry {
    /** x position. */
    public float k;
    /** Bar value. */
    public float y;

    public BarEntry(float x, float y) {
        this.k = x;
        this.y = y;
    }
}
