/*
 * Stand-in for the chart library (not served by any registry), a renderer: it keeps the data,
 * axes and data sets, ignores the styling and draws nothing.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
