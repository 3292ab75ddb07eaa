/*
 * Turns an Address into view calls for the hourly tab: first the timezone, then the moon phase of
 * the first daily entry if there is one, then the hourly rows. A missing address, weather entity
 * or hourly block instead sends an empty list through dataNull. Nothing happens while no view is
 * attached.
 */
package com.gartevia.weatherforecast3.ui.home.tabhourly;

import android.content.Context;

import com.gartevia.weatherforecast3.ui.base.mvp.core.fragment.BasePresenter;
import com.gartevia.weatherforecast3.utils.WeatherUtils;
import com.tohsoft.weathersdk.models.Address;
import com.tohsoft.weathersdk.models.weather.DataDay;
import com.tohsoft.weathersdk.models.weather.Hourly;
import com.tohsoft.weathersdk.models.weather.WeatherEntity;

import java.util.ArrayList;

public class HourlyPresenter extends BasePresenter<HourlyContract.View> implements HourlyContract.Presenter {
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void showAddressWeather(Address address) {
        if (getView() == null) return;
        // On any missing link the list is cleared, but the timezone and moon phase are not sent,
        // so the adapter keeps its earlier values for those.
        if (address == null || address.getWeatherEntity() == null || address.getWeatherEntity().getHourly() == null) {
            dataNull();
            return;
        }
        WeatherEntity weather = address.getWeatherEntity();
        String timezone = weather.getTimezone();
        getView().showTimezone(timezone);
        if (weather.getDaily() != null && !WeatherUtils.isEmpty(weather.getDaily().getData())) {
            DataDay data = weather.getDaily().getData().get(0);
            if (data != null) {
                getView().showMoonPhase(data.getMoonPhase());
            }
        }
        Hourly hourly = weather.getHourly();
        if (hourly != null) {
            // The height argument is 0, which the fragment reads as the layout with side margins.
            getView().showHourlyData(hourly.getData(), 0);
        } else {
            dataNull();
        }
    }

    /**
     * Callers check getView() first; this method does not.
     */
    private void dataNull() {
        getView().showHourlyData(new ArrayList<>(), 0);
    }

}
