/*
 * Turns the stored weather of one address into calls on the Now tab's view, and handles the tab's
 * taps and refreshes. setAddress does the drawing. It stores the address and checks its weather
 * through getWeather. It then sends the current reading, times, lists, both charts and the radar
 * map to the view in one pass. refreshData fetches new data over the network, and on success
 * onRequestResult reloads the address from the SDK's store and runs setAddress again. While a view
 * is attached, the presenter listens on EventBus for the warning-icon events, and the two WebView
 * clients report radar loading to the view.
 */
package com.gartevia.weatherforecast3.ui.home.tabnow;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.data.AppPreferences;
import com.gartevia.weatherforecast3.models.BarChartItem;
import com.gartevia.weatherforecast3.ui.base.mvp.core.fragment.BasePresenter;
import com.gartevia.weatherforecast3.ui.home.tabhourly.WeatherDetailDialog;
import com.gartevia.weatherforecast3.utils.DateUtils;
import com.gartevia.weatherforecast3.utils.WeatherUtils;
import com.tohsoft.weathersdk.WeatherSdk;
import com.tohsoft.weathersdk.events.Event;
import com.tohsoft.weathersdk.events.EventType;
import com.tohsoft.weathersdk.models.Address;
import com.tohsoft.weathersdk.models.weather.Currently;
import com.tohsoft.weathersdk.models.weather.DataDay;
import com.tohsoft.weathersdk.models.weather.DataHour;
import com.tohsoft.weathersdk.models.weather.WeatherEntity;
import com.tohsoft.weathersdk.network.callback.FetchCallback;
import com.tohsoft.weathersdk.network.task.WeatherFetchTask;
import com.utility.ErrorLogger;
import com.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds one address's weather to the Now tab and answers its taps.
 */
public class NowPresenterImpl extends BasePresenter<NowContract.NowView> implements NowContract.NowPresenter {
    /**
     * One dialog helper, reused by both showCurrentlyDetail and showWeatherDetail.
     */
    private final WeatherDetailDialog detailDialog = new WeatherDetailDialog();
    /**
     * The address last passed to setAddress. It is null until then, and refreshData and
     * onRequestResult do nothing while it is null.
     */
    private Address address;

    /**
     * The isRegistered guard lets attachView run again without a second registration, which
     * EventBus would reject with an exception.
     */
    @Override
    public void attachView(NowContract.NowView view) {
        super.attachView(view);
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    /**
     * Unregistering before the base detach means no event reaches this presenter once the view is
     * gone.
     */
    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    /**
     * Delivered on the main thread because it changes view visibility. Only the two warning-icon
     * types act, and every other event type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (getView() == null) return;
        if (event.type == EventType.SHOW_ICON_WARNING) {
            getView().setAutoStartVisibility(View.VISIBLE);
        } else if (event.type == EventType.HIDE_ICON_WARNING) {
            getView().setAutoStartVisibility(View.GONE);
        }
    }

    /**
     * The weather to show, or null when the address has none or no day.
     */
    private WeatherEntity getWeather() {
        // Hourly data may be missing, but current data and at least one day are required, because
        // setAddress and the detail dialogs read the first day without checking.
        WeatherEntity weather = address == null ? null : address.getWeatherEntity();
        if (weather == null || weather.getCurrently() == null || weather.getDaily() == null
                || WeatherUtils.isEmpty(weather.getDaily().getData())) return null;
        return weather;
    }

    /**
     * The address is stored before the view check, so a later refresh or redraw still has it even
     * if no view was attached now.
     */
    @Override
    public void setAddress(Address address) {
        this.address = address;
        NowContract.NowView view = getView();
        WeatherEntity weather = getWeather();
        if (view == null) return;
        // Weather that fails getWeather's checks hides the whole content block instead of showing
        // partial values.
        if (weather == null) {
            view.setWeatherContentVisibility(View.GONE);
            return;
        }
        view.setWeatherContentVisibility(View.VISIBLE);
        Currently currently = weather.getCurrently();
        List<DataDay> days = weather.getDaily().getData();
        DataDay today = days.get(0);
        // Missing hourly data becomes an empty list, so the hour search, the hourly list and the
        // temperature chart all run on nothing rather than on null.
        List<DataHour> hours = weather.getHourly() == null ? new ArrayList<>() : weather.getHourly().getData();
        // Offset of the place from UTC in milliseconds, used for every time shown below so clocks
        // read in the place's local time.
        int offset = WeatherUtils.getTimezoneOffset(weather.getTimezone());

        // The selected hour is the one the current reading falls in.
        int hourIndex = 0;
        while (hourIndex < hours.size() - 1 && hours.get(hourIndex + 1).getTime() <= currently.getTime()) hourIndex++;
        // Worked example for hourIndex: for hours at 10:00, 11:00 and 12:00 and a reading at
        // 11:20, the search stops at index 1. A reading before the first hour, or an empty list,
        // leaves index 0.
        view.showCurrentWeather(currently, today, hourIndex);
        view.showDateTime(currently, offset);

        // In 12-hour mode the clock digits and the AM/PM marker go to the view separately; in
        // 24-hour mode the marker is an empty string.
        boolean twelveHour = AppPreferences.getInstance().isTwelveHourFormat();
        // SDK times are in seconds and DateUtils expects milliseconds, hence the multiplication by
        // 1000.
        long readingTime = currently.getTime() * 1000L;
        view.showHourAndType(DateUtils.formatWithPattern(readingTime, offset, twelveHour ? "hh:mm" : "HH:mm"),
                twelveHour ? DateUtils.formatWithPattern(readingTime, offset, "a") : "");
        // Sunrise and sunset carry the marker inside one string, unlike the current time above.
        String pattern = twelveHour ? "hh:mm a" : "HH:mm";
        view.showSunriseSunset(DateUtils.formatWithPattern(today.getSunriseTime() * 1000L, offset, pattern),
                DateUtils.formatWithPattern(today.getSunsetTime() * 1000L, offset, pattern));
        // The number is truncated, but the level is judged on the raw value. For example, a UV
        // index of 5.9 shows "5" with the moderate label, because 5.9 is below 6.
        view.showUvIndex((int) currently.getUvIndex() + " (" + WeatherUtils.getUvIndexLevel(context, currently.getUvIndex()) + ")");
        // Example: a null type with probability 0.3 gives the rain label in parentheses followed
        // by "30%".
        view.showChanceOfRain("(" + WeatherUtils.getPrecipTypeText(context, currently.getPrecipType()) + ")"
                + WeatherUtils.formatProbability(currently.getPrecipProbability()));

        // Only the letter is sent; the daily adapter appends it after the degree sign.
        view.showDailyUnit(AppPreferences.getInstance().isFahrenheit() ? "F" : "C");
        view.showTimezone(weather.getTimezone());
        view.showHourly(hours);
        view.showDaily(days);
        // Hourly temperatures are converted to the chosen unit and rounded, so the chart and the
        // list agree.
        List<Integer> temperatures = new ArrayList<>();
        for (DataHour hour : hours) temperatures.add(WeatherUtils.toTemperatureUnit(hour.getTemperature()));
        view.showTemperatureChart(temperatures);

        // One shared scale for all bars: the highest daily maximum and the lowest daily minimum.
        // For example, days 70/50 and 80/60 give 80 and 50. The day list is never empty here, so
        // both start values are always replaced.
        int chartMax = Integer.MIN_VALUE, chartMin = Integer.MAX_VALUE;
        for (DataDay day : days) {
            chartMax = Math.max(chartMax, WeatherUtils.toTemperatureUnit(day.getTemperatureMax()));
            chartMin = Math.min(chartMin, WeatherUtils.toTemperatureUnit(day.getTemperatureMin()));
        }
        List<BarChartItem> bars = new ArrayList<>();
        // Each bar carries the shared extremes, so ChartDailyAdapter can place every bar on the
        // same scale without seeing the other days.
        for (DataDay day : days) bars.add(new BarChartItem(WeatherUtils.toTemperatureUnit(day.getTemperatureMax()), WeatherUtils.toTemperatureUnit(day.getTemperatureMin()), chartMax, chartMin));
        view.showChartDaily(bars);

        // The lock icon is redrawn from the stored preference on every address change.
        view.setLockScreenState(AppPreferences.getInstance().isLockScreenEnabled());
        // The URL is built from the address coordinates; the two clients report page progress back
        // through getView.
        view.loadRadarMap(WeatherUtils.getRadarUrl(context, address.getLatitude(), address.getLongitude()),
                new RadarChromeClient(), new RadarWebClient());
        // Scrolling is reset last, after all content is in place.
        view.resetScroll();
    }

    /**
     * Fetches the address's forecast again and shows it.
     */
    @Override
    public void refreshData() {
        // Without a stored address there is nothing to fetch.
        if (address == null) return;
        // With no network, a toast is shown and no request is made; the data on screen stays.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            NetworkUtils.showToast(context, context.getString(R.string.network_not_found));
            return;
        }
        // On success the result is read back from the SDK store via onRequestResult. A failure is
        // only logged, and the view keeps its old data.
        new WeatherFetchTask(context, new FetchCallback() {
            @Override
            public void onSuccess(String msg, long timestamp) {
                onRequestResult();
            }

            @Override
            public void onFailure(String msg, long timestamp) {
                ErrorLogger.logError(msg);
            }
        }).fetch(address.getLatitude(), address.getLongitude(), address.getId(), 0);
    }

    @Override
    public void onRequestResult() {
        // Rereads the address by id so setAddress sees the newly stored weather. A null lookup
        // result hides the content and clears the stored address, after which refreshData does
        // nothing.
        if (address != null) setAddress(WeatherSdk.getInstance().getDataHelper().getAddress(address.getId()));
    }

    @Override
    public void toggleLockScreen() {
        // Flips the stored preference first, then mirrors the new value on the view if one is
        // attached.
        boolean locked = !AppPreferences.getInstance().isLockScreenEnabled();
        AppPreferences.getInstance().setLockScreenEnabled(locked);
        if (getView() != null) getView().setLockScreenState(locked);
    }

    @Override
    public void showCurrentlyDetail() {
        // The first day is passed along with the current reading; getWeather guarantees that the
        // day exists.
        WeatherEntity weather = getWeather();
        if (weather == null) return;
        detailDialog.showCurrentlyDialog(context, weather.getCurrently(), WeatherUtils.getTimezoneOffset(weather.getTimezone()),
                weather.getDaily().getData().get(0));
    }

    @Override
    public void showWeatherDetail() {
        WeatherEntity weather = getWeather();
        if (weather == null) return;
        detailDialog.showWeatherDetailDialog(context, weather, weather.getCurrently(), WeatherUtils.getTimezoneOffset(weather.getTimezone()));
    }

    /**
     * Opens the hours of the tapped day.
     */
    @Override
    public void onDailyItemClick(int position) {
        WeatherEntity weather = getWeather();
        // Positions at or past the end of the day list are ignored.
        if (weather == null || getView() == null || position >= weather.getDaily().getData().size()) return;
        getView().openHourlyByTime(address.getId(), weather.getDaily().getData().get(position));
    }

    /**
     * Hides the radar's progress once the map has loaded.
     */
    public class RadarChromeClient extends WebChromeClient {
        /**
         * A progress of 100 means the page has fully loaded.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress >= 100 && getView() != null) getView().setRadarProgressVisibility(View.GONE);
        }
    }

    /**
     * Shows the progress while the radar page loads, and the live map in place of the still image
     * once it has.
     */
    public class RadarWebClient extends WebViewClient {
        /**
         * Shows the progress indicator at the start of every page load, including reloads.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (getView() != null) getView().setRadarProgressVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // When the page finishes, both the progress indicator and the still image are hidden,
            // so the WebView's live map shows.
            if (getView() == null) return;
            getView().setRadarProgressVisibility(View.GONE);
            getView().setRadarImageVisibility(View.GONE);
        }
    }
}
