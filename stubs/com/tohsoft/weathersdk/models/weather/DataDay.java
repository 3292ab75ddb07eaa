/*
 * Stand-in for the weather SDK (not served by any registry): one day of the forecast; it travels
 * in a Parcel as its JSON text.
 */
package com.tohsoft.weathersdk.models.weather;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class DataDay extends DataPoint implements Parcelable {
    public DataDay(JSONObject json) {
        super(json);
    }

    public double getTemperatureMax() {
        return number("temperatureMax");
    }

    public double getTemperatureMin() {
        return number("temperatureMin");
    }

    public double getApparentTemperatureMax() {
        return number("apparentTemperatureMax");
    }

    public double getMoonPhase() {
        return number("moonPhase");
    }

    public long getSunriseTime() {
        return json.optLong("sunriseTime");
    }

    public long getSunsetTime() {
        return json.optLong("sunsetTime");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json.toString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DataDay> CREATOR = new Creator<DataDay>() {
        @Override
        public DataDay createFromParcel(Parcel in) {
            try {
                return new DataDay(new JSONObject(in.readString()));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public DataDay[] newArray(int size) {
            return new DataDay[size];
        }
    };
}
