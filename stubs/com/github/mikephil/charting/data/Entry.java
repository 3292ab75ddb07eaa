/*
 * Stand-in for the chart library (not served by any registry), a renderer: it keeps the data,
 * axes and settings under the one-letter names that the app calls, and draws nothing.
 */
package com.github.mikephil.charting.data;

public class Entry {
    public final float x, y;
    public final Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }
}
