/*
 * Screen that hosts the hourly forecast for one address and one day. newInstance stores the
 * address id and the DataDay in the arguments. setupViews places a HourlyFragment in
 * R.id.container, installs the toolbar and hands the arguments to the presenter, which calls back
 * into the view methods here. Those callbacks set the header text and loading bar directly and
 * forward timezone, moon phase and hourly data to the child found in the container, so they take
 * effect only while the container holds a HourlyFragment.
 */
package com.gartevia.weatherforecast3.ui.home.hourly;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.devytools.live.weather.radar.R;
import com.utility.ErrorLogger;
import com.gartevia.weatherforecast3.data.AppPreferences;
import com.gartevia.weatherforecast3.utils.FragmentNavigator;
import com.gartevia.weatherforecast3.utils.WeatherUtils;
import com.gartevia.weatherforecast3.ui.base.mvp.core.fragment.BaseMvpFragment;
import com.gartevia.weatherforecast3.ui.base.mvp.core.fragment.BasePresenter;
import com.gartevia.weatherforecast3.ui.home.tabhourly.HourlyFragment;
import com.tohsoft.weathersdk.models.weather.DataDay;
import com.tohsoft.weathersdk.models.weather.Hourly;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class HourlyByTimeFragment extends BaseMvpFragment<HourlyContract.Presenter> implements HourlyContract.View {
    @BindView(R.id.toolbar_hourly)
    Toolbar toolbar;

    @BindView(R.id.tv_address_name)
    TextView tvAddressName;

    @BindView(R.id.tv_hourly_time)
    TextView tvTime;

    @BindView(R.id.material_progress_bar)
    MaterialProgressBar materialProgressBar;

    @BindView(R.id.iv_dark_background)
    ImageView ivDarkBackground;

    /**
     * The ADDRESS_ID and DATA_DAY keys must match the ones HourlyPresenter.onCreate reads; DataDay
     * travels as a Parcelable.
     */
    public static HourlyByTimeFragment newInstance(long addressId, DataDay dataDay) {
        Bundle arguments = new Bundle();
        arguments.putLong("ADDRESS_ID", addressId);
        arguments.putParcelable("DATA_DAY", dataDay);
        HourlyByTimeFragment fragment = new HourlyByTimeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void setupViews() {
        // When getActivity() is null, neither the child fragment nor the presenter is set up.
        if (getActivity() == null) return;
        // The forwarding methods below look this child up by the R.id.container id.
        FragmentNavigator.showFragment(HourlyFragment.newInstance(), true, getChildFragmentManager(), R.id.container);

        setupToolbar();
        // onCreate receives the Bundle built in newInstance and returns early, leaving the header
        // blank, when the bundle, view or context is missing.
        if (getPresenter() != null) {
            getPresenter().onCreate(getArguments());
        }

        // Visibility is set on every call, so it follows the current preference whenever
        // setupViews runs.
        if (AppPreferences.getInstance().isDarkMode()) {
            ivDarkBackground.setVisibility(View.VISIBLE);
        } else {
            ivDarkBackground.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // The null check covers calls arriving after unbind has set the bound fields to null.
        if (materialProgressBar != null) materialProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (materialProgressBar != null) materialProgressBar.setVisibility(View.GONE);
    }

    /**
     * The toolbar is installed only when getActivity() is an AppCompatActivity. Any exception is printed and
     * ignored, so the screen still opens without it.
     */
    private void setupToolbar() {
        try {
            if (getActivity() != null) {
                if (getActivity() instanceof AppCompatActivity) {
                    AppCompatActivity act = (AppCompatActivity) getActivity();

                    act.setSupportActionBar(toolbar);

                    // The toolbar's navigation icon goes back through the activity's
                    // onBackPressed.
                    toolbar.setNavigationOnClickListener(view -> {
                        getActivity().onBackPressed();
                    });

                    if (act.getSupportActionBar() != null) {
                        // The action bar title is blanked; the header text is shown in
                        // tvAddressName and tvTime instead.
                        act.getSupportActionBar().setTitle("");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hourly_by_time_fragment;
    }

    @Override
    protected Class<? extends BasePresenter> getPresenterClass() {
        return HourlyPresenter.class;
    }

    @Override
    public void showAddressAndTime(String addressName, String dateTime) {
        // Nothing is set when either text view is unbound, so the header is never half updated.
        if (tvAddressName == null || tvTime == null) return;
        tvAddressName.setText(addressName);
        tvTime.setText(dateTime);
    }

    @Override
    public void showTimezone(String timezone) {
        Fragment child = getChildFragmentManager().findFragmentById(R.id.container);
        // Does nothing unless the container currently holds a HourlyFragment.
        if (child instanceof HourlyFragment) ((HourlyFragment) child).showTimezone(timezone);
    }

    @Override
    public void showMoonPhase(double moonPhase) {
        Fragment child = getChildFragmentManager().findFragmentById(R.id.container);
        if (child instanceof HourlyFragment) ((HourlyFragment) child).showMoonPhase(moonPhase);
    }

    @Override
    public void showHourly(Hourly hourly) {
        // Null or empty hourly data is ignored, leaving whatever the child already shows.
        if (hourly == null || WeatherUtils.isEmpty(hourly.getData())) return;

        try {
            Fragment fgCurrent = getChildFragmentManager().findFragmentById(R.id.container);
            if (fgCurrent != null && fgCurrent instanceof HourlyFragment) {
                ((HourlyFragment) fgCurrent).showHourlyData(hourly.getData(), 1);
            }
        } catch (Exception e) {
            // Exceptions from the child are logged and swallowed, so the screen stays open.
            ErrorLogger.logException(e);
        }
    }

    /**
     * No work after inflation; all setup happens in setupViews.
     */
    @Override
    public void onViewInflated(View view) {
    }
}
