/*
 * Stand-in for the chart library (not served by any registry), a renderer: it keeps the data,
 * axes and data sets, ignores the styling and draws nothing.
 */
package com.github.mikephil.charting.data;

public class Entry {
    public final float x, y;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
    }
}
