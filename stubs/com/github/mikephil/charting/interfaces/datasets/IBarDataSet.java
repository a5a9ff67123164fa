/* Stand-in for the chart library's bar data set interface: G() entry count, M(index) entry. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {
    int G();

    BarEntry M(int index);
}
