/*
 * Stand-in for the weather SDK (not served by any registry): one process-wide instance that holds
 * the DataHelper with the saved addresses and their weather.
 */
package com.tohsoft.weathersdk;

import com.tohsoft.weathersdk.data.DataHelper;

public class WeatherSdk {
    private static final WeatherSdk INSTANCE = new WeatherSdk();
    private final DataHelper dataHelper = new DataHelper();

    public static WeatherSdk getInstance() {
        return INSTANCE;
    }

    public DataHelper getDataHelper() {
        return dataHelper;
    }
}
