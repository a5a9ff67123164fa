/* Stand-in for the chart library's bar data: the data sets (i), bar width (j) and their bounds. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData {
    /** The data sets. */
    public List<IBarDataSet> i;
    /** Bar width in x units. */
    public float j = 0.85f;
    /** Bounds of all entries, recomputed by a(). */
    public float xMin, xMax, yMin, yMax;

    public BarData(List<IBarDataSet> dataSets) {
        i = dataSets;
        a();
    }

    /** Recomputes the bounds after entries changed. */
    public void a() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        boolean any = false;
        for (IBarDataSet set : i) {
            for (int n = 0; n < set.G(); n++) {
                BarEntry e = set.M(n);
                if (e == null) {
                    continue;
                }
                any = true;
                xMin = Math.min(xMin, e.k);
                xMax = Math.max(xMax, e.k);
                yMin = Math.min(yMin, e.y);
                yMax = Math.max(yMax, e.y);
            }
        }
        if (!any) {
            xMin = xMax = yMin = yMax = 0f;
        }
    }
}
