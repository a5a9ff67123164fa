/* Stand-in for the chart library's description label: only the enabled flag a is used. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
