/* Stand-in for the chart library's x axis: keeps the label settings the code sets; G is the axis minimum. */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /** Granularity flag. */
    public boolean v;
    /** Axis minimum. */
    public float G;
    /** Label position. */
    public int H;
    /** Labels-centred flag, set by l(). */
    private boolean labelsCentred;

    public void l() {
        labelsCentred = true;
    }
}
