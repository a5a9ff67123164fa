/* Stand-in for the chart library's y axis: L label count; i() starts the axis at zero. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /** Label count. */
    public int L = 6;
    private boolean startAtZero;

    public void i() {
        startAtZero = true;
    }
}
