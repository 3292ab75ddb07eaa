/*
 * Stand-in for the chart library (not served by any registry), a renderer: it keeps the data,
 * axes and data sets under the app's one-letter names, ignores the styling and draws nothing.
 */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {
    public List<Entry> values;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
    }

    /** Values. */
    public void a(List<Entry> values) {
        this.values = values;
    }

    /** Draw circles. */
    public void b(boolean enabled) {
    }

    /** Draw filled. */
    public void c(boolean enabled) {
    }

    /** Line colour. */
    public void b(int color) {
    }

    /** Line width. */
    public void c(float width) {
    }

    /** Value text size. */
    public void a(float size) {
    }

    /** Value text colour. */
    public void c(int color) {
    }

    /** Value formatter. */
    public void a(IValueFormatter formatter) {
    }

    /** Fill drawable. */
    public void a(Drawable drawable) {
    }
}
