/* Stand-in for the chart library's bar chart: keeps its settings and draws each entry as a plain coloured bar. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Unlike the library's BarChart, which also draws axes with labels, the legend, the description,
 * value labels, the marker and highlights, and handles touch, this stub draws only the grid
 * background, the border and one filled rectangle per entry; its other settings are stored but
 * never used.
 */
public class BarChart extends View {
    private BarData data;
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private MarkerView marker;
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private int maxVisibleValueCount = 100;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean drawBorders;
    private float extraBottomOffset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        if (data != null) {
            data.a();
        }
        invalidate();
    }

    public BarData getBarData() {
        return data;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setExtraBottomOffset(float offsetDp) {
        extraBottomOffset = offsetDp;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** Data changed: recompute the bounds and redraw. */
    public void k() {
        if (data != null) {
            data.a();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom()
                - extraBottomOffset * getResources().getDisplayMetrics().density;
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        if (data == null || data.i == null || right <= left || bottom <= top) {
            return;
        }
        float half = data.j / 2f;
        float xMin = xAxis.G;
        float xMax = xAxis.hasMaximum() ? xAxis.getMaximum() : data.xMax + half;
        float yMin = Math.min(0f, data.yMin);
        // The y range runs from the lower of zero and the smallest value up to the left axis's
        // custom maximum or else the largest value, with no space added on top as the library
        // adds; the right axis is ignored.
        float yMax = axisLeft.hasMaximum() ? axisLeft.getMaximum() : data.yMax;
        if (xMax <= xMin || yMax <= yMin) {
            return;
        }
        float xScale = (right - left) / (xMax - xMin);
        float yScale = (bottom - top) / (yMax - yMin);
        float zeroY = bottom - (0f - yMin) * yScale;
        paint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : data.i) {
            paint.setColor(set instanceof BarDataSet ? ((BarDataSet) set).color : Color.GRAY);
            for (int n = 0; n < set.G(); n++) {
                BarEntry e = set.M(n);
                if (e == null) {
                    continue;
                }
                float x0 = left + (e.k - half - xMin) * xScale;
                float x1 = left + (e.k + half - xMin) * xScale;
                float y = bottom - (e.y - yMin) * yScale;
                canvas.drawRect(x0, Math.min(y, zeroY), x1, Math.max(y, zeroY), paint);
            }
        }
    }
}
