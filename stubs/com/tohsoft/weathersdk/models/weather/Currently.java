/*
 * Stand-in for the weather SDK (not served by any registry): the current conditions.
 */
package com.tohsoft.weathersdk.models.weather;

import org.json.JSONObject;

public class Currently extends DataPoint {
    public Currently(JSONObject json) {
        super(json);
    }

    public double getTemperature() {
        return number("temperature");
    }

    public double getApparentTemperature() {
        return number("apparentTemperature");
    }
}
