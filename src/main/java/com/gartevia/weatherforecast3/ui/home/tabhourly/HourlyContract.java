/*
 * Contract for the hourly tab: the presenter takes an address, and the view receives its hours
 * along with a row height, the moon phase and the timezone used to show them.
 */
package com.gartevia.weatherforecast3.ui.home.tabhourly;

import com.tohsoft.weathersdk.models.Address;
import com.tohsoft.weathersdk.models.weather.DataHour;

import java.util.List;

/**
 * The hourly tab: the hours of an address's forecast.
 */
public interface HourlyContract {
    interface View {
        void showHourlyData(List<DataHour> dataHours, int dailyHeight);

        void showMoonPhase(double moonPhase);

        void showTimezone(String timezone);
    }

    interface Presenter {
        void showAddressWeather(Address address);
    }
}
