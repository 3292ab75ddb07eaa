/*
 * Stand-in for the chart library (not served by any registry), a renderer: it keeps the data,
 * axes and data sets under the app's one-letter names, ignores the styling and draws nothing.
 */
package com.github.mikephil.charting.components;

public class AxisBase extends ComponentBase {
    public float axisMinimum, axisMaximum;

    /** Draw grid lines. */
    public void a(boolean enabled) {
    }

    /** Draw the axis line. */
    public void b(boolean enabled) {
    }

    /** Axis minimum. */
    public void a(float minimum) {
        axisMinimum = minimum;
    }

    /** Axis maximum. */
    public void b(float maximum) {
        axisMaximum = maximum;
    }
}
