/*
 * Stand-in for the weather SDK (not served by any registry): the days of a forecast.
 */
package com.tohsoft.weathersdk.models.weather;

import java.util.List;

public class Daily {
    private final List<DataDay> data;

    public Daily(List<DataDay> data) {
        this.data = data;
    }

    public List<DataDay> getData() {
        return data;
    }
}
