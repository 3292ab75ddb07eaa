/*
 * Stand-in for the chart library (not served by any registry), a renderer: it keeps the data,
 * axes and data sets under the app's one-letter names, ignores the styling and draws nothing.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData {
    public final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    /** Draw values. */
    public void a(boolean enabled) {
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
