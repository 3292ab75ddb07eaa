/*
 * Contract for the home screen's Now tab between NowView and NowPresenter. The presenter takes an
 * address, refreshes data, reacts to request results and handles the lock-screen toggle, the
 * detail and daily-item taps. The view is fed values that are already formatted as strings, such
 * as sunrise, UV index and chance of rain, along with the forecast lists, chart data, visibility
 * changes, the radar map's load and teardown, and scroll and selection changes. The radar
 * callbacks are typed as NowPresenterImpl's nested client classes, so this contract depends on
 * that implementation.
 */
package com.gartevia.weatherforecast3.ui.home.tabnow;

import android.webkit.WebView;

import com.gartevia.weatherforecast3.models.BarChartItem;
import com.tohsoft.weathersdk.models.Address;
import com.tohsoft.weathersdk.models.weather.Currently;
import com.tohsoft.weathersdk.models.weather.DataDay;
import com.tohsoft.weathersdk.models.weather.DataHour;

import java.util.List;

/**
 * The Now tab: an address's current weather, its hours and days, and the radar preview.
 */
public interface NowContract {
    interface NowView {
        void showDateTime(Currently currently, int timezoneOffset);

        void showCurrentWeather(Currently currently, DataDay today, int hourIndex);

        void showSunriseSunset(String sunrise, String sunset);

        void showHourAndType(String hour, String hourType);

        void showUvIndex(String uvIndex);

        void showChanceOfRain(String chanceOfRain);

        void showDailyUnit(String dailyUnit);

        void showTimezone(String timezone);

        void showHourly(List<DataHour> hourlyForecast);

        void showDaily(List<DataDay> dailyForecast);

        void showTemperatureChart(List<Integer> chartData);

        void showChartDaily(List<BarChartItem> dailyData);

        void setRadarImageVisibility(int visibility);

        void setRadarProgressVisibility(int visibility);

        /**
         * The view receives the map URL together with the chrome and web clients built by the
         * presenter, so page progress and load events go back to the presenter's classes.
         */
        void loadRadarMap(String radarMapUrl, NowPresenterImpl.RadarChromeClient chromeClient, NowPresenterImpl.RadarWebClient webClient);

        void destroyRadarWebView();

        void setLockScreenState(boolean isLocked);

        /**
         * Takes the midnight time of the day as a Long, together with the day itself, to open the
         * hourly view at that day.
         */
        void openHourlyByTime(Long todayMidnightTime, DataDay dataDay);

        void setWeatherContentVisibility(int visibility);

        void resetScroll();

        /**
         * Lets the presenter reach the radar WebView directly, apart from loadRadarMap and
         * destroyRadarWebView.
         */
        WebView getRadarWebView();

        void setSelectedHour(int hourlyIndex);

        void setAutoStartVisibility(int visibility);
    }

    interface NowPresenter {
        void setAddress(Address address);

        void refreshData();

        void onRequestResult();

        void toggleLockScreen();

        void showCurrentlyDetail();

        void showWeatherDetail();

        void onDailyItemClick(int position);
    }
}
