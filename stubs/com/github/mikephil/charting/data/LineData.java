/*
 * Stand-in for the chart library (not served by any registry), a renderer: it keeps the data,
 * axes and settings under the one-letter names that the app calls, and draws nothing.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData {
    public final List<ILineDataSet> dataSets;
    public boolean drawValues = true;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    /** Draw values. */
    public void a(boolean enabled) {
        drawValues = enabled;
    }

    /** Data set count. */
    public int d() {
        return dataSets.size();
    }

    /** Data set at an index. */
    public ILineDataSet a(int index) {
        return dataSets.get(index);
    }

    /** Data changed: nothing to recompute in this stand-in. */
    public void b() {
    }
}
