/*
 * Stand-in for the chart library (not served by any registry), a renderer: it keeps the data,
 * axes and settings under the one-letter names that the app calls, and draws nothing.
 */
package com.github.mikephil.charting.components;

public class AxisBase extends ComponentBase {
    public boolean drawGridLines = true, drawAxisLine = true;
    public float axisMinimum, axisMaximum;

    /** Draw grid lines. */
    public void a(boolean enabled) {
        drawGridLines = enabled;
    }

    /** Draw the axis line. */
    public void b(boolean enabled) {
        drawAxisLine = enabled;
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
