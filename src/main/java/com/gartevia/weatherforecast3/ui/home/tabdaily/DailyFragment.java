/*
 * Shows the daily forecast of the address in a vertical list. showDays is called from both
 * onCreateView and setAddress and skips while there is no adapter, so the address can be given
 * before or after the view exists. getWeather returns weather only if both the entity and its
 * daily block are present; otherwise the list is emptied and taps do nothing. A tap opens the
 * shared detail dialog for the tapped day, with the forecast's timezone and that day's moon phase.
 */
package com.gartevia.weatherforecast3.ui.home.tabdaily;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.ui.base.adapter.BaseRecyclerAdapter;
import com.gartevia.weatherforecast3.ui.home.tabhourly.WeatherDetailDialog;
import com.gartevia.weatherforecast3.ui.home.tabnow.adapter.WeatherDailyAdapter;
import com.tohsoft.weathersdk.models.Address;
import com.tohsoft.weathersdk.models.weather.DataDay;
import com.tohsoft.weathersdk.models.weather.WeatherEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The days of an address's forecast; a tap shows the day's details.
 */
public class DailyFragment extends Fragment implements BaseRecyclerAdapter.BaseView {
    /**
     * One dialog helper serves every tap for the fragment's lifetime.
     */
    private final WeatherDetailDialog detailDialog = new WeatherDetailDialog();
    private WeatherDailyAdapter adapter;
    private Address address;

    public static DailyFragment newInstance() {
        return new DailyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_daily, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; showDays fills it right after, from whatever address is already set.
        adapter = new WeatherDailyAdapter(getContext(), new ArrayList<>(), this);
        recyclerView.setAdapter(adapter);
        showDays();
        return recyclerView;
    }

    public void setAddress(Address address) {
        this.address = address;
        showDays();
    }

    private WeatherEntity getWeather() {
        WeatherEntity weather = address == null ? null : address.getWeatherEntity();
        // Weather without a daily block counts as none, so callers can use getDaily() without a
        // null check.
        return weather == null || weather.getDaily() == null ? null : weather;
    }

    private void showDays() {
        // Before onCreateView there is no adapter; the stored address is shown once the view is
        // built.
        if (adapter == null) return;
        WeatherEntity weather = getWeather();
        // The timezone is set before the data, so rows bound by setData already use it.
        if (weather != null) adapter.setTimezone(weather.getTimezone());
        adapter.setData(weather == null ? new ArrayList<>() : weather.getDaily().getData());
    }

    @Override
    public void onItemClick(View view, int position) {
        WeatherEntity weather = getWeather();
        if (weather == null) return;
        List<DataDay> days = weather.getDaily().getData();
        // The position indexes into the list read again here, which is the list last given to the
        // adapter unless the address's weather changed since. The hour argument is null because
        // this is a day.
        detailDialog.showHourlyItemDialog(getContext(), days.get(position), null, weather.getTimezone(), days.get(position).getMoonPhase());
    }
}
