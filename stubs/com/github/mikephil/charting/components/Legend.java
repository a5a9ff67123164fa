/* Stand-in for the chart library's legend: keeps the layout values the code sets (not drawn). */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /** Word wrap. */
    public boolean w;
    /** Vertical alignment, horizontal alignment, orientation. */
    public int i, h, j;
    /** Draw inside the chart. */
    public boolean k;
    /** Form size. */
    public float m = 8f;
    /** Y offset. */
    public float q;
    private boolean squareForm;
    private float xEntrySpace = 6f;

    /** Square legend forms. */
    public void c() {
        squareForm = true;
    }

    /** Space between entries. */
    public void b(float space) {
        xEntrySpace = space;
    }
}
