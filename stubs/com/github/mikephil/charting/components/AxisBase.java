// Stand-in for MPAndroidChart, which no registry serves: keeps what it is given, draws nothing.
// The app sets the axes under the library's minified names, identified from use: g = value
// formatter, h = grid colour, q = granularity enabled, s = draw grid lines, t = draw axis line,
// u = draw labels; e(float) sets the minimum, f(float) the granularity, g() drops the grid's dash
// effect and h() lets the maximum follow the data again.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private float axisMinimum;
    private float axisMaximum;
    private boolean customAxisMaximum;
    private float granularity = 1f;
    private boolean gridDashed;

    /** Formats the axis labels (mAxisValueFormatter). */
    public ValueFormatter g;
    /** Colour of the grid lines (mGridColor). */
    public int h = 0xFF808080;
    /** Whether labels keep to the granularity (mGranularityEnabled). */
    public boolean q;
    /** Whether grid lines are drawn (mDrawGridLines). */
    public boolean s = true;
    /** Whether the axis line is drawn (mDrawAxisLine). */
    public boolean t = true;
    /** Whether labels are drawn (mDrawLabels). */
    public boolean u = true;

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    /** setAxisMinimum under its minified name. */
    public void e(float min) {
        setAxisMinimum(min);
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setAxisMaximum(float max) {
        this.axisMaximum = max;
        this.customAxisMaximum = true;
    }

    /** Whether the maximum was set, rather than following the data. */
    public boolean isAxisMaxCustom() {
        return customAxisMaximum;
    }

    /** setGranularity under its minified name. */
    public void f(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    /** disableGridDashedLine under its minified name. */
    public void g() {
        this.gridDashed = false;
    }

    /** resetAxisMaximum under its minified name. */
    public void h() {
        this.customAxisMaximum = false;
    }

    public ValueFormatter getValueFormatter() {
        return g;
    }
}
