/*
 * Stand-in for the weather SDK (not served by any registry): a saved location and its forecast.
 */
package com.tohsoft.weathersdk.models;

import com.tohsoft.weathersdk.models.weather.WeatherEntity;

public class Address {
    private final long id;
    private final String addressName;
    private final double latitude;
    private final double longitude;
    private WeatherEntity weatherEntity;

    public Address(long id, String addressName, double latitude, double longitude) {
        this.id = id;
        this.addressName = addressName;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public long getId() {
        return id;
    }

    public String getAddressName() {
        return addressName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public WeatherEntity getWeatherEntity() {
        return weatherEntity;
    }

    public void setWeatherEntity(WeatherEntity weatherEntity) {
        this.weatherEntity = weatherEntity;
    }
}
