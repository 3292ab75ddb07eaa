/*
 * Stand-in for the weather SDK (not served by any registry): one hour of the forecast.
 */
package com.tohsoft.weathersdk.models.weather;

import org.json.JSONObject;

public class DataHour extends Currently {
    public DataHour(JSONObject json) {
        super(json);
    }
}
