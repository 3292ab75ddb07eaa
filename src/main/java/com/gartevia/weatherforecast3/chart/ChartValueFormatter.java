package com.gartevia.weatherforecast3.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

/**
 * Labels a plotted temperature as whole degrees: 25 becomes "25°".
 */
public class ChartValueFormatter implements IValueFormatter {
    @Override
    public String getFormattedValue(float value, Entry entry) {
        return Math.round(value) + "°";
    }
}
