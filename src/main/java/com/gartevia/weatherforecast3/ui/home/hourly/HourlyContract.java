/*
 * Contract between the hourly weather screen and its presenter: the view shows loading, address
 * and time, timezone, moon phase and hourly data, and the presenter starts from a Bundle.
 */
package com.gartevia.weatherforecast3.ui.home.hourly;

import android.os.Bundle;

import com.tohsoft.weathersdk.models.weather.Hourly;

/**
 * Hourly weather of one address on one day.
 */
public interface HourlyContract {
    interface View {
        void showLoading();

        void hideLoading();

        void showAddressAndTime(String addressName, String dateTime);

        void showTimezone(String timezone);

        void showMoonPhase(double moonPhase);

        void showHourly(Hourly hourly);
    }

    interface Presenter {
        void onCreate(Bundle bundle);
    }
}
