/*
 * Shows the hourly forecast as a vertical RecyclerView backed by one HourlyAdapter, which
 * onViewInflated creates and setupViews attaches. A caller passes an Address to updateAddress,
 * which forwards it to the presenter. The presenter answers through showTimezone, showMoonPhase
 * and showHourlyData, and each of these pushes its value into that same adapter. Between onCreate
 * and onDestroy the fragment also listens on the default EventBus, and a scroll-to-top settings
 * event moves the list back to its first row.
 */
package com.gartevia.weatherforecast3.ui.home.tabhourly;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.models.eventbus.EventSettings;
import com.gartevia.weatherforecast3.models.eventbus.MessageEventSettings;
import com.gartevia.weatherforecast3.ui.base.mvp.core.fragment.BaseMvpFragment;
import com.gartevia.weatherforecast3.ui.base.mvp.core.fragment.BasePresenter;
import com.gartevia.weatherforecast3.ui.home.tabhourly.adapter.HourlyAdapter;
import com.gartevia.weatherforecast3.utils.ColorUtils;
import com.tohsoft.weathersdk.models.Address;
import com.tohsoft.weathersdk.models.weather.DataHour;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hourly tab list. Data arrives only through the presenter's View calls, which pass timezone,
 * moon phase, row height and rows on to the adapter.
 */
public class HourlyFragment extends BaseMvpFragment<HourlyContract.Presenter>
        implements HourlyContract.View {
    /**
     * Set by the generated HourlyFragment_ViewBinding and cleared to null by its unbind, which is
     * why the event handler checks it before use.
     */
    @BindView(R.id.rvHour)
    RecyclerView rvHour;
    private HourlyAdapter adapter;

    /**
     * Takes no arguments and sets no Bundle, so the fragment starts empty and gets its data later
     * through updateAddress.
     */
    public static HourlyFragment newInstance() {
        return new HourlyFragment();
    }

    @Override
    protected Class<? extends BasePresenter> getPresenterClass() {
        return HourlyPresenter.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_hourly;
    }

    // Registers this fragment with the event bus when it is created
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    // Unregisters this fragment from the event bus when it is destroyed
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onViewInflated(View view) {
        // Starts with an empty list. setupViews attaches this instance and the show*
        // methods call it without a null check, so it must exist before either runs.
        adapter = new HourlyAdapter(getActivity(), new ArrayList<>());
    }

    @Override
    public void setupViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvHour.setLayoutManager(layoutManager);
        // With nested scrolling off, the list does not take part in a parent's nested scroll, so
        // an enclosing scroll container handles the gesture.
        rvHour.setNestedScrollingEnabled(false);
        rvHour.setAdapter(adapter);
    }

    public void updateAddress(Address address) {
        // With no presenter attached, the address is dropped rather than queued, so a call made
        // too early shows nothing until the next one.
        if (getPresenter() != null) {
            getPresenter().showAddressWeather(address);
        }
    }

    @Override
    public void showHourlyData(List<DataHour> dataHours, int dailyHeight) {
        // The cast expects the parent to give rvHour MarginLayoutParams. A failed cast or null
        // params is caught and printed, and then neither the height nor the rows reach the
        // adapter.
        try {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) rvHour.getLayoutParams();
            // A height of zero, which HourlyPresenter passes in both of its calls, gives 10 dp
            // side margins converted to pixels. Any other height removes the margins, for example
            // a dailyHeight of 120 sets both margins to 0.
            if (dailyHeight == 0) {
                int margin = ColorUtils.dpToPx(10);
                lp.leftMargin = margin;
                lp.rightMargin = margin;
            } else {
                lp.leftMargin = 0;
                lp.rightMargin = 0;
            }
            rvHour.setLayoutParams(lp);
            // The height is set before the data, so whatever the adapter does on setData already
            // sees the new height.
            adapter.setDailyHeight(dailyHeight);
            adapter.setData(dataHours);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMoonPhase(double moonPhase) {
        adapter.setMoonPhase(moonPhase);
    }

    @Override
    public void showTimezone(String timezone) {
        adapter.setTimezone(timezone);
    }


    /**
     * Runs on the main thread, so the RecyclerView is touched on the UI thread. Events other than
     * SCROLL_TAB_NOW_TO_TOP, and null events, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventSettings(MessageEventSettings event) {
        if (event != null && event.event == EventSettings.SCROLL_TAB_NOW_TO_TOP) {
            // The fragment stays registered until onDestroy, so an event can arrive after the
            // bound view has been cleared.
            if (rvHour != null) {
                rvHour.scrollToPosition(0);
            }
        }
    }
}
