/*
 * Shows the home screen's current weather, hourly and daily forecasts, a temperature line chart, a
 * radar web page and several action icons, acting as the view half of an MVP pair whose presenter
 * type is NowPresenterImpl. The presenter pushes data in through the NowView methods such as
 * showCurrentWeather, showHourly, showDaily and loadRadarMap. User input (pull-to-refresh, icon
 * and card clicks, daily item taps, setAddress and activity results) goes back through
 * getPresenter(), and each of those calls is skipped when no presenter exists. setupViews attaches
 * the adapters that onViewInflated creates, so onViewInflated must run first. Shared state
 * includes the static itemWidthDp, the gift interstitial held in AdStore.giftInterstitial and the
 * addressId passed to the radar screen.
 */
package com.gartevia.weatherforecast3.ui.home.tabnow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.devytools.live.weather.radar.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.gms.ads.AdListener;
import com.gartevia.weatherforecast3.AppConfig;
import com.gartevia.weatherforecast3.chart.ChartValueFormatter;
import com.gartevia.weatherforecast3.data.AppPreferences;
import com.gartevia.weatherforecast3.models.BarChartItem;
import com.gartevia.weatherforecast3.ui.base.adapter.BaseRecyclerAdapter;
import com.gartevia.weatherforecast3.ui.base.mvp.core.fragment.BaseMvpFragment;
import com.gartevia.weatherforecast3.ui.base.mvp.core.fragment.BasePresenter;
import com.gartevia.weatherforecast3.ui.home.hourly.HourlyByTimeFragment;
import com.gartevia.weatherforecast3.ui.home.main.HomeFlags;
import com.gartevia.weatherforecast3.ui.home.tabnow.adapter.ChartDailyAdapter;
import com.gartevia.weatherforecast3.ui.home.tabnow.adapter.WeatherDailyAdapter;
import com.gartevia.weatherforecast3.ui.home.tabnow.adapter.WeatherHourlyAdapter;
import com.gartevia.weatherforecast3.ui.radar.RadarActivity;
import com.gartevia.weatherforecast3.utils.AdStore;
import com.gartevia.weatherforecast3.utils.AutoStartHelper;
import com.gartevia.weatherforecast3.utils.ColorUtils;
import com.gartevia.weatherforecast3.utils.DateUtils;
import com.gartevia.weatherforecast3.utils.FragmentNavigator;
import com.gartevia.weatherforecast3.utils.ScreenUtils;
import com.gartevia.weatherforecast3.utils.WeatherUtils;
import com.gartevia.weatherforecast3.utils.helpers.AdHelper;
import com.gartevia.weatherforecast3.utils.links.ExternalLinks;
import com.tohsoft.weathersdk.events.EventType;
import com.tohsoft.weathersdk.events.Event;
import com.tohsoft.weathersdk.models.Address;
import com.tohsoft.weathersdk.models.weather.Currently;
import com.tohsoft.weathersdk.models.weather.DataDay;
import com.tohsoft.weathersdk.models.weather.DataHour;
import com.utility.ErrorLogger;
import com.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class NowFragment extends BaseMvpFragment<NowContract.NowPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        BaseRecyclerAdapter.BaseView, NowContract.NowView {
    // Width in dp of an hourly item, adjusted to the screen width
    public static int itemWidthDp = 70;

    // byTime widget
    @BindView(R.id.rvHour)
    RecyclerView rvHourly;
    @BindView(R.id.hsv_daily)
    HorizontalScrollView hsvDaily;
    @BindView(R.id.hoz_scroll_hourly)
    HorizontalScrollView hsvHourly;
    @BindView(R.id.rvDay)
    RecyclerView rvDaily;
    @BindView(R.id.rvChartDaily)
    RecyclerView rvChartDaily;

    /**
     * The three adapters start with empty lists and get their data later through setData in
     * showHourly, showDaily and showChartDaily; those methods return early while their adapter is
     * still null.
     */
    private WeatherHourlyAdapter hourlyAdapter;
    private WeatherDailyAdapter dailyAdapter;
    private ChartDailyAdapter chartAdapter;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.scrollWeather)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rll_hour)
    RelativeLayout rllHourly;
    @BindView(R.id.rll_share)
    RelativeLayout rllShare;
    @BindView(R.id.lnl_currently)
    LinearLayout lnlCurrently;
    // current weather
    @BindView(R.id.tvMinTemperature)
    TextView tvMinTemperature;
    @BindView(R.id.tvMaxTemperature)
    TextView tvMaxTemperature;
    @BindView(R.id.tvSummary)
    TextView tvSummary;
    @BindView(R.id.tvHour)
    TextView tvHour;
    @BindView(R.id.tvHourType)
    TextView tvHourType;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvTemperature)
    TextView tvTemperature;
    @BindView(R.id.tvWind)
    TextView tvWind;
    @BindView(R.id.line_chart_hourly)
    LineChart lineChart;
    @BindView(R.id.ivWeatherHome)
    ImageView ivWeatherHome;

    @BindView(R.id.tvTypeTemperature)
    TextView tvTypeTemperature;
    @BindView(R.id.iv_fake_radar_map)
    ImageView ivFakeRadarMap;
    @BindView(R.id.web_radar_address)
    WebView wvRadarMap;
    @BindView(R.id.progress_bar_radar)
    ProgressBar progressBarLoadRadarMap;
    @BindView(R.id.fr_group_radar)
    FrameLayout flRadar;

    // Weather detail
    @BindView(R.id.lnl_details)
    LinearLayout lnlWeatherDetails;
    @BindView(R.id.tv_chance_of_rain)
    TextView tvChanceOfRainHome;
    @BindView(R.id.iv_moon_phases)
    ImageView ivMoonPhasesHome;
    @BindView(R.id.tv_moon_phases)
    TextView tvMoonPhasesHome;
    @BindView(R.id.tvCloudCover)
    TextView tvCloudCoverHome;
    @BindView(R.id.tvDewPoint)
    TextView tvDewPointHome;
    @BindView(R.id.tvWillHome)
    TextView tvWindchillHome;
    @BindView(R.id.tvHumidity)
    TextView tvHumidityHome;
    @BindView(R.id.tv_wind_speed)
    TextView tvWindSpeed;
    @BindView(R.id.tvPrecipitation)
    TextView tvPrecipitationHome;
    @BindView(R.id.tvSunrise)
    TextView tvSunriseHome;
    @BindView(R.id.tvSunset)
    TextView tvSunsetHome;
    @BindView(R.id.tv_uv_index)
    TextView tvUVIndexHome;
    @BindView(R.id.tvPressure)
    TextView tvPressureHome;
    @BindView(R.id.ivPrecipType)
    ImageView ivPrecipType;
    @BindView(R.id.ll_detail_currently)
    LinearLayout lnlDetailCurrently;
    @BindView(R.id.ll_detail_weather_detail)
    LinearLayout lnlDetailWeather;

    @BindView(R.id.iv_lock_home)
    ImageView ivLockScreen;
    @BindView(R.id.iv_gift_home)
    ImageView ivGiftHome;
    @BindView(R.id.iv_rate_home)
    ImageView ivRate;

    @BindView(R.id.iv_warning_auto_start_manager)
    AppCompatImageView ivWarningAutoStartManager;

    /**
     * Id of the last non-null address given to setAddress, sent to RadarActivity as the ADDRESS_ID
     * extra; it holds the long default of 0 until such an address arrives.
     */
    private long addressId;
    /**
     * Counts reloads after failed gift ad loads. It is not reset when loadGiftAd creates a new ad,
     * only when an ad closes or after the third retry.
     */
    private int giftAdRetryCount = 0;

    /**
     * Takes no arguments; the address arrives later through setAddress.
     */
    public static NowFragment newInstance() {
        return new NowFragment();
    }

    @Override
    protected Class<? extends BasePresenter> getPresenterClass() {
        // Names NowPresenterImpl as the presenter type that BaseMvpFragment works with through
        // getPresenter().
        return NowPresenterImpl.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screens wider than 1080 px get 50 dp hourly items and all others get 65 dp. The field is
        // static, so every instance and any other reader sees the value from the most recent
        // onCreate call. The initial 70 applies only before that first call.
        if (getActivity() != null && ScreenUtils.getScreenWidth(getActivity()) > 1080) {
            // The test is strictly greater than 1080, so a 1440 px wide screen gets 50 dp while a
            // screen exactly 1080 px wide gets 65 dp.
            itemWidthDp = 50;
        } else {
            itemWidthDp = 65;
        }
    }

    @Override
    public void onViewInflated(View view) {
        // Only the daily adapter receives this fragment as its BaseView, so taps on daily items
        // arrive in onItemClick.
        dailyAdapter = new WeatherDailyAdapter(getActivity(), new ArrayList<>(), this);
        hourlyAdapter = new WeatherHourlyAdapter(getActivity(), new ArrayList<>());
        chartAdapter = new ChartDailyAdapter(getActivity(), new ArrayList<>());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base class has handled the view, so any subscriber to HOME_SCREEN_READY
        // on the default EventBus is notified only once the view exists.
        EventBus.getDefault().post(new Event(EventType.HOME_SCREEN_READY));
    }

    @Override
    public void setupViews() {
        // If getActivity() is null, none of the listeners or adapters below are attached.
        if (getActivity() == null) return;

        // Gift icon is hidden until an ad is loaded
        ivGiftHome.setVisibility(View.GONE);
        // Each setup starts a fresh load, replacing whatever ad AdStore.giftInterstitial held
        // before.
        loadGiftAd();

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.red_strip);

        nestedScrollView.scrollTo(0, 0);
        // Pull-to-refresh is enabled only while the page is scrolled to the very top, so a
        // downward drag inside scrolled content scrolls instead of refreshing. This check runs on
        // every scroll change, which is why the fields are tested for null each time. Disabling
        // resets the spinner, which lays the page out again, so it is done only once.
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (nestedScrollView != null && swipeRefreshLayout != null) {
                if (nestedScrollView.getScrollY() == 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else if (swipeRefreshLayout.isEnabled()) {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });

        // byTime widget
        LinearLayoutManager llmWeatherByHour = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        // All three lists use horizontal LinearLayoutManagers without reversed layout and with the
        // default item animator.
        rvHourly.setLayoutManager(llmWeatherByHour);
        rvHourly.setItemAnimator(new DefaultItemAnimator());
        rvHourly.setAdapter(hourlyAdapter);

        LinearLayoutManager llmWeatherDaily = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvDaily.setLayoutManager(llmWeatherDaily);
        rvDaily.setItemAnimator(new DefaultItemAnimator());
        rvDaily.setAdapter(dailyAdapter);

        LinearLayoutManager llmChart = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvChartDaily.setLayoutManager(llmChart);
        rvChartDaily.setItemAnimator(new DefaultItemAnimator());
        rvChartDaily.setAdapter(chartAdapter);

        // Set min width for hsv widget
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 (N) and above the list's minimum width is the item count times 56 dp in
            // pixels. The adapter was just given an empty list here, so showChartDaily sets the
            // width again once data arrives.
            rvChartDaily.setMinimumWidth(chartAdapter.getItemCount() * NetworkUtils.dpToPx(getActivity(), 56));
        }

        updateRateVisibility();
    }

    private void updateRateVisibility() {
        // This only ever hides the button and nothing here shows it again. onClickRate calls it
        // right after rateApp, so the button disappears at once if the flag is set by then.
        if (HomeFlags.hideRateButton) {
            ivRate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Destroy radar
        if (!AppConfig.radarDisabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The WebView is torn down before super.onDestroy() runs, under the same radar
            // condition used in loadRadarMap.
            destroyRadarWebView();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_fake_radar_map, R.id.fr_group_radar})
    public void showRadarScreen() {
        // Without network only a toast appears. The screen is started from the host activity with
        // request code 888, so the result is delivered to the activity's onActivityResult, not to
        // this fragment's.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            if (getActivity() != null) {
                Intent intent = new Intent(getActivity(), RadarActivity.class);
                // Holds 0 if setAddress has never received a non-null address.
                intent.putExtra("ADDRESS_ID", addressId);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                getActivity().startActivityForResult(intent, 888);
            }
        } else {
            NetworkUtils.showToast(getContext(), getString(R.string.network_not_found));
        }
    }

    @OnClick(R.id.iv_gift_home)
    void onClickGift() {
        // With network the ad is shown or reloaded; without network the Wi-Fi settings screen is
        // opened instead.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            showGiftAd();
        } else {
            openWifiSettings();
        }
    }

    @OnClick(R.id.iv_warning_auto_start_manager)
    void showDialogAutoStartManager() {
        // The warning icon is hidden from the dialog's click callback, whatever the button index i
        // is.
        AutoStartHelper.showAutoStartDialog(getContext(), (dialogInterface, i) -> {
            ivWarningAutoStartManager.setVisibility(View.GONE);
        });
    }

    private void showGiftAd() {
        // The ad is shown only if one exists and has finished loading. Otherwise loadGiftAd
        // creates and loads a new one, and the icon stays hidden until it loads.
        if (AdStore.giftInterstitial != null && AdStore.giftInterstitial.isLoaded()) {
            AdStore.giftInterstitial.show();
        } else {
            loadGiftAd();
        }
    }

    private void loadGiftAd() {
        // The gift icon stays hidden until the listener's onAdLoaded() callback runs. If gift ads are
        // disabled or there is no network, no listener is attached and the icon stays gone.
        ivGiftHome.setVisibility(View.GONE);
        if (AppConfig.giftAdsEnabled && NetworkUtils.isNetworkAvailable(getActivity())) {
            // Each call replaces the ad stored in AdStore.giftInterstitial. The callbacks below
            // reload through that shared field, so they act on whichever instance it holds at that
            // moment.
            AdStore.giftInterstitial = AdHelper.createGiftInterstitial(getActivity());
            AdStore.giftInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    ivGiftHome.setVisibility(View.VISIBLE);
                    super.onAdLoaded();
                }

                @Override
                public void onAdClosed() {
                    // When a shown ad is dismissed, the icon hides, the retry count resets and the
                    // next ad is requested at once, so the icon can reappear after the next
                    // onAdLoaded.
                    ivGiftHome.setVisibility(View.GONE);
                    giftAdRetryCount = 0;
                    AdStore.giftInterstitial.loadAd(AdHelper.buildAdRequest(getActivity()));
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    ivGiftHome.setVisibility(View.GONE);
                    // Retry loading up to three times
                    if (giftAdRetryCount < 3) {
                        AdStore.giftInterstitial.loadAd(AdHelper.buildAdRequest(getActivity()));
                        giftAdRetryCount++;
                    } else {
                        // This branch runs on the fourth failure in a row. Reloads were already
                        // sent at counts 0, 1 and 2, raising the count to 3, so loading stops here
                        // and the count resets for the next loadGiftAd or closed ad.
                        giftAdRetryCount = 0;
                    }
                }
            });
        }
    }

    private void openWifiSettings() {
        if (getActivity() != null) {
            // This runs only after NetworkUtils reported no network, and it checks again through
            // ConnectivityManager. requireNonNull throws NullPointerException if the system
            // service is absent. Request code 110 goes to the activity, and this fragment's
            // onActivityResult does not handle it.
            NetworkInfo activeNetwork = ((ConnectivityManager) Objects.requireNonNull(getActivity().getSystemService(Context.CONNECTIVITY_SERVICE))).getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                // Open Wi-Fi settings
                Intent intentOpenWifi = new Intent(Settings.ACTION_WIFI_SETTINGS);
                getActivity().startActivityForResult(intentOpenWifi, 110);
            }
        }
    }

    @OnClick(R.id.iv_lock_home)
    void onClickLockScreen() {
        if (getPresenter() != null) {
            // The icon is not changed here; setLockScreenState is the method that swaps it between
            // the lock and unlock images.
            getPresenter().toggleLockScreen();
        }
    }

    @OnClick(R.id.iv_share_home)
    void onClickShare() {
        ExternalLinks.shareApp(getActivity());
    }

    @OnClick(R.id.iv_rate_home)
    void onClickRate() {
        WeatherUtils.rateApp(getActivity());
        updateRateVisibility();
    }

    @Override
    public void onRefresh() {
        if (swipeRefreshLayout != null && getPresenter() != null) {
            // The spinner is switched off right away, before the presenter refresh starts, so it
            // does not stay visible while data loads.
            swipeRefreshLayout.setRefreshing(false);
            getPresenter().refreshData();
        }
    }

    public void setAddress(Address address) {
        // A null address leaves the previous addressId in place but is still passed to the
        // presenter.
        if (address != null) {
            addressId = address.getId();
        }
        if (getPresenter() != null) {
            getPresenter().setAddress(address);
        }
    }

    @Override
    public void showDateTime(Currently currently, int timezoneOffset) {
        if (tvDate != null && currently != null) {
            // getTime() is treated as seconds and scaled to milliseconds. The 1000L literal makes
            // the product a long, so a time of 3,000,000 s becomes 3,000,000,000 ms, beyond the
            // int range, without overflowing.
            String dateTime = DateUtils.formatDateTime(getActivity(), currently.getTime() * 1000L, timezoneOffset);
            tvDate.setText(dateTime);
        }
    }

    @Override
    public void showCurrentWeather(Currently currently, DataDay today, int hourIndex) {
        if (getActivity() == null) return;

        // The selected hour is updated even when currently or today is null and the texts below
        // are left as they were.
        hourlyAdapter.setSelectedIndex(hourIndex);

        if (currently != null && today != null) {
            tvSummary.setText(WeatherUtils.getSummaryText(currently.getSummary(), getActivity()));
            tvTemperature.setText(WeatherUtils.formatTemperature(currently.getTemperature()));
            tvMinTemperature.setText(WeatherUtils.formatTemperature(today.getTemperatureMin()));
            tvMaxTemperature.setText(WeatherUtils.formatTemperature(today.getTemperatureMax()));
            // Only the unit letter comes from the Fahrenheit preference; the numbers are formatted
            // by WeatherUtils.
            tvTypeTemperature.setText(AppPreferences.getInstance().isFahrenheit() ? "F" : "C");
            ivWeatherHome.setImageResource(
                    WeatherUtils.getWeatherIcon(currently.getIcon(), currently.getSummary()));

            // Show Humidity, CloudCover, Moon Phase, Dew Point, Wind Chill
            tvCloudCoverHome.setText(Math.round(currently.getCloudCover() * 100.0F) + "%");
            tvHumidityHome.setText(Math.round(currently.getHumidity() * 100.0) + "%");
            tvMoonPhasesHome.setText(WeatherUtils.getMoonPhaseText(today.getMoonPhase(), getActivity()));
            ivMoonPhasesHome.setImageResource(WeatherUtils.getMoonPhaseIcon(today.getMoonPhase()));
            tvDewPointHome.setText(WeatherUtils.formatTemperature(currently.getDewPoint()));
            tvWindchillHome.setText(WeatherUtils.formatTemperature(currently.getApparentTemperature()));

            tvWind.setText(WeatherUtils.getWindDirection(currently.getWindBearing(), getActivity()));
            tvWindSpeed.setText(WeatherUtils.formatWindSpeed(getActivity(), currently.getWindSpeed()));
            // The pattern "#0.######" keeps at least one integer digit and at most six fractional
            // digits, and drops trailing zeros: 0.5 stays "0.5" and 2.0 becomes "2".
            String formatRainfallSnow = WeatherUtils.formatPrecipIntensity(getActivity(), currently.getPrecipIntensity(), new DecimalFormat("#0.######"));
            tvPrecipitationHome.setText(formatRainfallSnow);
            // This reuses the same current-weather icon as ivWeatherHome rather than a separate
            // lookup by precipitation type.
            ivPrecipType.setImageResource(
                    WeatherUtils.getWeatherIcon(currently.getIcon(), currently.getSummary()));
            tvPressureHome.setText(WeatherUtils.formatPressure(getActivity(), currently.getPressure()));
        }
        // set visibility ll details
        final Handler handler = new Handler();
        // The check is posted, so it reads the text views after the code now running on this
        // thread has finished, including show calls made later in the same message. The card shows
        // if summary, wind direction or wind speed has any text.
        handler.post(() -> {
            if (lnlDetailCurrently != null) {
                if (!WeatherUtils.hasText(tvSummary) &&
                        !WeatherUtils.hasText(tvWind) &&
                        !WeatherUtils.hasText(tvWindSpeed)) {
                    lnlDetailCurrently.setVisibility(View.GONE);
                } else {
                    lnlDetailCurrently.setVisibility(View.VISIBLE);
                }
            }
        });

        updateDetailWeatherVisibility();
    }

    @Override
    public void showSunriseSunset(String sunrise, String sunset) {
        // These setters only fill in text. updateDetailWeatherVisibility reads these views when it
        // decides whether the details card is shown.
        if (tvSunriseHome != null && tvSunsetHome != null) {
            tvSunriseHome.setText(sunrise);
            tvSunsetHome.setText(sunset);
        }
    }

    @Override
    public void showHourAndType(String hour, String hourType) {
        if (tvHour != null && tvHourType != null) {
            tvHour.setText(hour);
            tvHourType.setText(hourType);
        }
    }

    @Override
    public void showUvIndex(String uvIndex) {
        if (tvUVIndexHome != null) {
            tvUVIndexHome.setText(uvIndex);
        }
    }

    @Override
    public void showChanceOfRain(String chanceOfRain) {
        if (tvChanceOfRainHome != null) {
            tvChanceOfRainHome.setText(chanceOfRain);
        }
    }

    @Override
    public void showDailyUnit(String dailyUnit) {
        if (dailyAdapter != null) {
            dailyAdapter.setUnit(dailyUnit);
        }
    }

    @Override
    public void showTimezone(String timezone) {
        // Both adapters get the same timezone; if either adapter is null, neither is updated.
        if (hourlyAdapter == null || dailyAdapter == null) return;
        hourlyAdapter.setTimezone(timezone);
        dailyAdapter.setTimezone(timezone);
    }

    @Override
    public void showHourly(List<DataHour> hourlyForecast) {
        if (getActivity() == null || hourlyAdapter == null || rvHourly == null) return;

        hourlyAdapter.setData(hourlyForecast);

        // On API 24+ the minimum width is the item count times one item width: itemWidthDp (50 or
        // 65 from onCreate) when the wide hourly layout is on, otherwise a fixed 50 dp. For
        // example, 24 items at 65 dp on a density 2.0 screen give 24 × 130 = 3120 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (AppPreferences.getInstance().isWideHourlyLayout()) {
                rvHourly.setMinimumWidth(hourlyAdapter.getItemCount() * NetworkUtils.dpToPx(getActivity(), itemWidthDp));
            } else {
                rvHourly.setMinimumWidth(hourlyAdapter.getItemCount() * NetworkUtils.dpToPx(getActivity(), 50));
            }
        }
    }

    @Override
    public void showDaily(List<DataDay> dailyForecast) {
        if (getActivity() == null || dailyAdapter == null || rvDaily == null) return;

        dailyAdapter.setData(dailyForecast);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Each day takes 56 dp, so 7 days on a density 2.0 screen give a minimum width of 7 ×
            // 112 = 784 px.
            rvDaily.setMinimumWidth(dailyAdapter.getItemCount() * NetworkUtils.dpToPx(getActivity(), 56));
        }
    }

    @Override
    public void showTemperatureChart(List<Integer> chartData) {
        if (lineChart == null) {
            return;
        }

        // set margin
        if (!chartData.isEmpty()) {
            updateChartMargins();
            lineChart.getDescription().setEnabled(false);
            lineChart.setDragEnabled(false);
            lineChart.setScaleEnabled(false);
            lineChart.setPinchZoom(false);
            // Touch, drag, scaling, pinch zoom and drag deceleration are all off, so the chart
            // only displays values.
            lineChart.setTouchEnabled(false);
            lineChart.setDrawGridBackground(false);
            lineChart.setDragDecelerationEnabled(false);

            drawTemperatureLine(chartData);

            lineChart.getLegend().setEnabled(false);

            XAxis xAxis = lineChart.getXAxis();
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(false);
            xAxis.setAxisMaximum(0);

            lineChart.getXAxis().setEnabled(false);
        }
    }

    @Override
    public void showChartDaily(List<BarChartItem> dailyData) {
        if (getActivity() == null || chartAdapter == null || rvChartDaily == null) return;

        chartAdapter.setData(dailyData);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            rvChartDaily.setMinimumWidth(chartAdapter.getItemCount() * NetworkUtils.dpToPx(getActivity(), 56));
        }
    }

    @Override
    public void setRadarImageVisibility(int visibility) {
        if (ivFakeRadarMap != null) {
            ivFakeRadarMap.setVisibility(visibility);
        }
    }

    @Override
    public void setRadarProgressVisibility(int visibility) {
        if (progressBarLoadRadarMap != null) {
            progressBarLoadRadarMap.setVisibility(visibility);
        }
    }

    /**
     * Use webview to show radar map
     *
     * @param radarMapUrl URL of the radar map
     * @param chromeClient Chrome Client
     * @param webClient Web Client
     */
    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void loadRadarMap(String radarMapUrl, NowPresenterImpl.RadarChromeClient chromeClient, NowPresenterImpl.RadarWebClient webClient) {
        // The radar only loads on Lollipop and above, and only when AppConfig.radarDisabled is
        // false. onDestroy() and setWeatherContentVisibility use the same condition, so the WebView is
        // only destroyed, and its frame only shown, when it could have been loaded.
        if (!AppConfig.radarDisabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Handler handler = new Handler();
            // The WebView setup is posted to a Handler, so it runs later on this thread's message
            // loop. At that point isDetached() and the bound WebView are checked again, and if either check
            // fails the load is skipped.
            handler.post(() -> {
                if (!isDetached() && wvRadarMap != null) {
                    // JavaScript is enabled only when getSettings() returns a settings object.
                    if (wvRadarMap.getSettings() != null)
                        wvRadarMap.getSettings().setJavaScriptEnabled(true);

                    wvRadarMap.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    // The static placeholder image is shown as the load begins;
                    // setRadarImageVisibility is the method that can hide it again.
                    ivFakeRadarMap.setVisibility(View.VISIBLE);

                    // destroyRadarWebView pauses the timers of every WebView in the app.
                    wvRadarMap.resumeTimers();
                    wvRadarMap.loadUrl(radarMapUrl);

                    wvRadarMap.setWebChromeClient(chromeClient);
                    wvRadarMap.setWebViewClient(webClient);
                }
            });
        }
    }

    @Override
    public void destroyRadarWebView() {
        // The WebView is cleared, blanked with about:blank, paused, emptied of child views,
        // stripped of its drawing cache, has its timers paused and is then destroyed, in that
        // order. If any step throws, the exception is logged and the remaining steps are skipped.
        // The field still references the destroyed WebView afterwards.
        if (wvRadarMap != null) {
            try {
                wvRadarMap.clearCache(true);
                wvRadarMap.loadUrl("about:blank");
                wvRadarMap.onPause();
                wvRadarMap.removeAllViews();
                wvRadarMap.destroyDrawingCache();
                wvRadarMap.pauseTimers();
                wvRadarMap.destroy();
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        }
    }

    @Override
    public void setLockScreenState(boolean isLocked) {
        if (ivLockScreen == null) return;

        if (isLocked) {
            ivLockScreen.setImageResource(R.drawable.ic_lock_home);
        } else {
            ivLockScreen.setImageResource(R.drawable.ic_unlock_home);
        }
    }

    @Override
    public void openHourlyByTime(Long todayMidnightTime, DataDay dataDay) {
        if (getActivity() != null) {
            // Opens HourlyByTimeFragment for the given day in the activity's fragment_container;
            // nothing happens while getActivity() is null.
            FragmentNavigator.showFragment(HourlyByTimeFragment.newInstance(todayMidnightTime, dataDay), true, getActivity().getSupportFragmentManager(), R.id.fragment_container);
        }
    }

    @Override
    public void setWeatherContentVisibility(int visibility) {
        // If any of these six containers is unbound, no visibility is changed, so the sections are
        // never left partly updated.
        if (lnlCurrently == null || rllHourly == null || flRadar == null ||
            lnlWeatherDetails == null || rllShare == null || hsvDaily == null)
            return;

        lnlCurrently.setVisibility(visibility);
        rllHourly.setVisibility(visibility);
        // Called with VISIBLE on a device below Lollipop, or with the radar disabled, the radar
        // frame still ends up GONE while the other sections turn visible.
        if (!AppConfig.radarDisabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flRadar.setVisibility(visibility);
        } else {
            flRadar.setVisibility(View.GONE);
        }
        lnlWeatherDetails.setVisibility(visibility);
        rllShare.setVisibility(visibility);
        hsvDaily.setVisibility(visibility);
    }

    @Override
    public void resetScroll() {
        if (nestedScrollView != null) {
            nestedScrollView.scrollTo(0, 0);
        }
        // The horizontal lists are reset only when both of their scroll views are bound.
        if (hsvDaily != null && hsvHourly != null) {
            hsvHourly.scrollTo(0, 0);
            hsvDaily.scrollTo(0, 0);
        }
    }

    @Override
    public WebView getRadarWebView() {
        // Returns null while views are unbound. After destroyRadarWebView it returns the destroyed
        // instance.
        return wvRadarMap;
    }

    @Override
    public void setSelectedHour(int hourlyIndex) {
        if (hourlyAdapter != null) {
            hourlyAdapter.setSelectedIndex(hourlyIndex);
        }
    }

    @Override
    public void setAutoStartVisibility(int visibility) {
        ivWarningAutoStartManager.setVisibility(visibility);
    }

    /**
     * Generate a temperature line
     *
     * @param data list of temperatures
     */
    private void drawTemperatureLine(List<Integer> data) {
        if (getActivity() == null || lineChart == null) return;

        // draw min max value with range
        YAxis yAxisLeft = lineChart.getAxisLeft();
        setChartAxisRange(data, yAxisLeft);

        // hide y axis
        yAxisLeft.setDrawGridLines(false);
        yAxisLeft.setDrawAxisLine(false);
        yAxisLeft.setEnabled(false);

        lineChart.getAxisRight().setEnabled(false);

        ArrayList<Entry> yVals = new ArrayList<>();
        Entry entry;

        // Each temperature becomes a point at x = its list index, so [18, 21, 19] gives (0,18),
        // (1,21) and (2,19).
        for (int index = 0; index < data.size(); index++) {
            entry = new Entry(index, data.get(index), null);
            yVals.add(entry);
        }

        // When the chart already has a data set, only its values are swapped and both data and
        // chart are told to recompute, which keeps the styling from the first draw. Otherwise a
        // styled set is built once below.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            ((LineDataSet) lineChart.getData().getDataSetByIndex(0)).setValues(yVals);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            LineDataSet set = new LineDataSet(yVals, "");

            set.setDrawCircles(false);
            set.setDrawFilled(true);
            set.setColor(ColorUtils.getColor(getActivity(), R.color.red_strip));
            set.setLineWidth(2f);
            set.setValueTextSize(14f);

            // set label
            set.setValueTextColor(Color.WHITE);
            set.setValueFormatter(new ChartValueFormatter());

            // fade gradient
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.fade_white);
            set.setFillDrawable(drawable);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);

            LineData lineData = new LineData(dataSets);
            // disable label
            lineData.setDrawValues(false);

            lineChart.setData(lineData);
        }
        lineChart.invalidate();
    }

    /**
     * Set margin top and bottom for Y axis chart (max temperature + 2, min temperature - 5)
     *
     * @param tempList values
     * @param yAxisLeft axis
     */
    private void setChartAxisRange(List<Integer> tempList, YAxis yAxisLeft) {
        // The sort runs on a copy, so the caller's list keeps the order drawTemperatureLine plots
        // by index. For example, [18, 21, 15] sorts to [15, 18, 21], so the axis runs from 15 − 5
        // = 10 to 21 + 2 = 23. An empty list keeps the previous range.
        List<Integer> sortedList = new ArrayList<>(tempList);
        Collections.sort(sortedList);
        if (!sortedList.isEmpty()) {
            float yMax = sortedList.get(sortedList.size() - 1) + 2;
            float yMin = sortedList.get(0) - 5;
            yAxisLeft.setAxisMaximum(yMax);
            yAxisLeft.setAxisMinimum(yMin);
        }
    }

    /**
     * Update margin left and right for temperature chart
     */
    private void updateChartMargins() {
        if (getActivity() == null) return;

        // This throws ClassCastException unless the chart's layout params are
        // LinearLayout.LayoutParams. The wide hourly layout gives 16 dp on each side, otherwise 7
        // dp.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lineChart.getLayoutParams();
        if (AppPreferences.getInstance().isWideHourlyLayout()) {
            layoutParams.leftMargin = NetworkUtils.dpToPx(getActivity(), 16);
            layoutParams.rightMargin = NetworkUtils.dpToPx(getActivity(), 16);
        } else {
            layoutParams.leftMargin = NetworkUtils.dpToPx(getActivity(), 7);
            layoutParams.rightMargin = NetworkUtils.dpToPx(getActivity(), 7);
        }
        lineChart.setLayoutParams(layoutParams);
    }

    /**
     * Show/Hide view contains weather details in current day
     */
    private void updateDetailWeatherVisibility() {
        // The card is hidden at once and shown again only from the posted check, when any of the
        // eleven detail texts has content. The posted check never hides it, and it can count texts
        // that showSunriseSunset, showUvIndex or showChanceOfRain set later in the same message.
        if (lnlDetailWeather != null) {
            lnlDetailWeather.setVisibility(View.GONE);
        }

        final Handler handler = new Handler();
        handler.post(() -> {
            if (lnlDetailWeather == null) return;

            boolean isVisibilityDetailWeather = WeatherUtils.hasText(tvHumidityHome) ||
                    WeatherUtils.hasText(tvChanceOfRainHome) ||
                    WeatherUtils.hasText(tvMoonPhasesHome) ||
                    WeatherUtils.hasText(tvPrecipitationHome) ||
                    WeatherUtils.hasText(tvWindchillHome) ||
                    WeatherUtils.hasText(tvSunriseHome) ||
                    WeatherUtils.hasText(tvDewPointHome) ||
                    WeatherUtils.hasText(tvCloudCoverHome) ||
                    WeatherUtils.hasText(tvUVIndexHome) ||
                    WeatherUtils.hasText(tvPressureHome) ||
                    WeatherUtils.hasText(tvSunsetHome);

            if (isVisibilityDetailWeather) {
                lnlDetailWeather.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.ll_detail_currently)
    void onClickWeatherDetailCurrent() {
        if (getPresenter() != null) {
            // Both detail cards only forward to the presenter, and nothing happens without one.
            getPresenter().showCurrentlyDetail();
        }
    }

    @OnClick(R.id.ll_detail_weather_detail)
    void onClickWeatherDetail() {
        if (getPresenter() != null) {
            getPresenter().showWeatherDetail();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (getPresenter() != null) {
            // position comes from WeatherDailyAdapter, the only adapter here that was given this
            // fragment as its BaseView.
            getPresenter().onDailyItemClick(position);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1112 is handled here. The 888 and 110 requests in this file are
        // started on the activity, so their results do not come through this method.
        switch (requestCode) {
            case 1112:
                if (getPresenter() != null) {
                    getPresenter().onRequestResult();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Layout resource whose views the BindView fields above refer to.
        return R.layout.fragment_now;
    }

}
