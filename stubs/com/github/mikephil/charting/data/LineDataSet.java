/*
 * Stand-in for the chart library (not served by any registry), a renderer: it keeps the data,
 * axes and settings under the one-letter names that the app calls, and draws nothing.
 */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    public List<Entry> values;
    public final String label;
    public boolean drawCircles = true, drawFilled;
    public int color, valueTextColor;
    public float lineWidth, valueTextSize;
    public IValueFormatter valueFormatter;
    public Drawable fillDrawable;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    /** Values. */
    public void a(List<Entry> values) {
        this.values = values;
    }

    /** Draw circles. */
    public void b(boolean enabled) {
        drawCircles = enabled;
    }

    /** Draw filled. */
    public void c(boolean enabled) {
        drawFilled = enabled;
    }

    /** Line colour. */
    public void b(int color) {
        this.color = color;
    }

    /** Line width. */
    public void c(float width) {
        lineWidth = width;
    }

    /** Value text size. */
    public void a(float size) {
        valueTextSize = size;
    }

    /** Value text colour. */
    public void c(int color) {
        valueTextColor = color;
    }

    /** Value formatter. */
    public void a(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** Fill drawable. */
    public void a(Drawable drawable) {
        fillDrawable = drawable;
    }
}
