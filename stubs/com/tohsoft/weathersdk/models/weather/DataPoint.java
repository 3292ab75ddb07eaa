/*
 * Stand-in for the weather SDK (not served by any registry): one Dark Sky-style data point (in
 * "us" units), read from its JSON object.
 */
package com.tohsoft.weathersdk.models.weather;

import org.json.JSONObject;

public class DataPoint {
    protected final JSONObject json;

    DataPoint(JSONObject json) {
        this.json = json;
    }

    protected double number(String key) {
        return json.optDouble(key, 0);
    }

    protected String text(String key) {
        return json.isNull(key) ? null : json.optString(key);
    }

    public long getTime() {
        return json.optLong("time");
    }

    public String getSummary() {
        return text("summary");
    }

    public String getIcon() {
        return text("icon");
    }

    public double getPrecipIntensity() {
        return number("precipIntensity");
    }

    public double getPrecipProbability() {
        return number("precipProbability");
    }

    public String getPrecipType() {
        return text("precipType");
    }

    public double getDewPoint() {
        return number("dewPoint");
    }

    public double getHumidity() {
        return number("humidity");
    }

    public double getPressure() {
        return number("pressure");
    }

    public double getWindSpeed() {
        return number("windSpeed");
    }

    public double getWindBearing() {
        return number("windBearing");
    }

    public double getCloudCover() {
        return number("cloudCover");
    }

    public double getUvIndex() {
        return number("uvIndex");
    }

    public double getOzone() {
        return number("ozone");
    }
}
