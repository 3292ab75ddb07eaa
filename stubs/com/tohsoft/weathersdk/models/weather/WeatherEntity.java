/*
 * Stand-in for the weather SDK (not served by any registry): one Dark Sky-style forecast
 * response, parsed from its JSON text.
 */
package com.tohsoft.weathersdk.models.weather;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class WeatherEntity {
    private final String timezone;
    private final Currently currently;
    private final Hourly hourly;
    private final Daily daily;
    private boolean isHourlyByTime;

    public WeatherEntity(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        timezone = root.getString("timezone");
        currently = root.has("currently") ? new Currently(root.getJSONObject("currently")) : null;
        List<DataHour> hours = new ArrayList<>();
        for (JSONObject item : items(root, "hourly")) hours.add(new DataHour(item));
        hourly = root.has("hourly") ? new Hourly(hours) : null;
        List<DataDay> days = new ArrayList<>();
        for (JSONObject item : items(root, "daily")) days.add(new DataDay(item));
        daily = root.has("daily") ? new Daily(days) : null;
    }

    private static List<JSONObject> items(JSONObject root, String block) throws JSONException {
        List<JSONObject> items = new ArrayList<>();
        JSONObject object = root.optJSONObject(block);
        JSONArray data = object == null ? null : object.optJSONArray("data");
        for (int i = 0; data != null && i < data.length(); i++) items.add(data.getJSONObject(i));
        return items;
    }

    public String getTimezone() {
        return timezone;
    }

    public Currently getCurrently() {
        return currently;
    }

    public Hourly getHourly() {
        return hourly;
    }

    public Daily getDaily() {
        return daily;
    }

    public boolean getIsHourlyByTime() {
        return isHourlyByTime;
    }

    public void setIsHourlyByTime(boolean isHourlyByTime) {
        this.isHourlyByTime = isHourlyByTime;
    }
}
