/*
 * Stand-in for the weather SDK (not served by any registry): the hours of a forecast.
 */
package com.tohsoft.weathersdk.models.weather;

import java.util.List;

public class Hourly {
    private final List<DataHour> data;

    public Hourly(List<DataHour> data) {
        this.data = data;
    }

    public List<DataHour> getData() {
        return data;
    }
}
