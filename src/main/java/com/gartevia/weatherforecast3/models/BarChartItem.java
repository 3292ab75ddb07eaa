package com.gartevia.weatherforecast3.models;

/**
 * One day's bar in the daily chart: its temperatures and the range of the whole chart.
 */
public class BarChartItem {
    public final int temperatureMax;
    public final int temperatureMin;
    public final int chartMax;
    public final int chartMin;

    public BarChartItem(int temperatureMax, int temperatureMin, int chartMax, int chartMin) {
        this.temperatureMax = temperatureMax;
        this.temperatureMin = temperatureMin;
        this.chartMax = chartMax;
        this.chartMin = chartMin;
    }
}
