/*
 * Stand-in for the chart library (not served by any registry), a renderer: it keeps the data,
 * axes and data sets, ignores the styling and draws nothing.
 */
package com.github.mikephil.charting.components;

public class AxisBase extends ComponentBase {
    public float axisMinimum, axisMaximum;

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setAxisMinimum(float minimum) {
        axisMinimum = minimum;
    }

    public void setAxisMaximum(float maximum) {
        axisMaximum = maximum;
    }
}
