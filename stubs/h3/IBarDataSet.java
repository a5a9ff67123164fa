/* Stand-in for the chart library's bar data set interface: G() entry count, M(index) entry. */
package h3;

import d3.BarEntry;

public interface IBarDataSet {
    int G();

    BarEntry M(int index);
}
