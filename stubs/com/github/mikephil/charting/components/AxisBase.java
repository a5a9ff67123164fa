/* Stand-in for the chart library's axis base: grid-line flag s and an optional custom maximum. */
package com.github.mikephil.charting.components;

public class AxisBase extends ComponentBase {
    /** Draw grid lines. */
    public boolean s = true;
    private boolean hasMaximum;
    private float maximum;

    /** Clears the custom maximum. */
    public void k() {
        hasMaximum = false;
    }

    /** Sets a custom maximum. */
    public void j(float max) {
        hasMaximum = true;
        maximum = max;
    }

    /** Chart plumbing: whether a custom maximum is set. */
    public boolean hasMaximum() {
        return hasMaximum;
    }

    /** Chart plumbing: the custom maximum. */
    public float getMaximum() {
        return maximum;
    }
}
