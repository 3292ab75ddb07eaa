/*
 * Connects NowFragment to its layout with ButterKnife. The constructor looks up each required view
 * in the source view and stores it in the fragment's field of the same name. It also attaches a
 * debounced click listener to each clickable view, forwarding to a method of the fragment. unbind
 * undoes all of this once: it nulls every field it set on the fragment, detaches every listener
 * and drops its own reference to the fragment. The constructor and unbind must cover exactly the
 * same fields and views, so an id added to one needs a matching line in the other.
 */
package com.gartevia.weatherforecast3.ui.home.tabnow;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devytools.live.weather.radar.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binder for NowFragment, returned by ButterKnife.bind as the fragment's Unbinder.
 */
public class NowFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. A null value here is the sign that the bindings were
   * already cleared.
   */
  private NowFragment target;

  /**
   * The views that get click listeners are kept here so that unbind can remove the listeners.
   * iv_share_home has no fragment field, so this is its only reference.
   */
  private View viewLlDetailCurrently;

  private View viewLlDetailWeatherDetail;

  private View viewIvFakeRadarMap;

  private View viewFrGroupRadar;

  private View viewIvGiftHome;

  private View viewIvWarningAutoStartManager;

  private View viewIvLockHome;

  private View viewIvShareHome;

  private View viewIvRateHome;

  /**
   * Every lookup is required, so a layout without one of these ids fails here, when the binder is
   * created, rather than later on use.
   */
  public NowFragment_ViewBinding(final NowFragment target, View source) {
    this.target = target;

    // Reused for each click target in turn before being stored in its own field.
    View view;
    // Each lookup throws if the id is absent or the view has another type.
    target.rvHourly = Utils.findRequiredViewAsType(source, R.id.rvHour, "field 'rvHourly'", RecyclerView.class);
    target.hsvDaily = Utils.findRequiredViewAsType(source, R.id.hsv_daily, "field 'hsvDaily'", HorizontalScrollView.class);
    target.hsvHourly = Utils.findRequiredViewAsType(source, R.id.hoz_scroll_hourly, "field 'hsvHourly'", HorizontalScrollView.class);
    target.rvDaily = Utils.findRequiredViewAsType(source, R.id.rvDay, "field 'rvDaily'", RecyclerView.class);
    target.rvChartDaily = Utils.findRequiredViewAsType(source, R.id.rvChartDaily, "field 'rvChartDaily'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollWeather, "field 'nestedScrollView'", NestedScrollView.class);
    target.rllHourly = Utils.findRequiredViewAsType(source, R.id.rll_hour, "field 'rllHourly'", RelativeLayout.class);
    target.rllShare = Utils.findRequiredViewAsType(source, R.id.rll_share, "field 'rllShare'", RelativeLayout.class);
    target.lnlCurrently = Utils.findRequiredViewAsType(source, R.id.lnl_currently, "field 'lnlCurrently'", LinearLayout.class);
    target.tvMinTemperature = Utils.findRequiredViewAsType(source, R.id.tvMinTemperature, "field 'tvMinTemperature'", TextView.class);
    target.tvMaxTemperature = Utils.findRequiredViewAsType(source, R.id.tvMaxTemperature, "field 'tvMaxTemperature'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tvHour, "field 'tvHour'", TextView.class);
    target.tvHourType = Utils.findRequiredViewAsType(source, R.id.tvHourType, "field 'tvHourType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tvTemperature, "field 'tvTemperature'", TextView.class);
    target.tvWind = Utils.findRequiredViewAsType(source, R.id.tvWind, "field 'tvWind'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart_hourly, "field 'lineChart'", LineChart.class);
    target.ivWeatherHome = Utils.findRequiredViewAsType(source, R.id.ivWeatherHome, "field 'ivWeatherHome'", ImageView.class);
    target.tvTypeTemperature = Utils.findRequiredViewAsType(source, R.id.tvTypeTemperature, "field 'tvTypeTemperature'", TextView.class);
    target.ivFakeRadarMap = Utils.findRequiredViewAsType(source, R.id.iv_fake_radar_map, "field 'ivFakeRadarMap'", ImageView.class);
    // The radar WebView is stored only as a field here and gets no listener; its clients are set
    // elsewhere.
    target.wvRadarMap = Utils.findRequiredViewAsType(source, R.id.web_radar_address, "field 'wvRadarMap'", WebView.class);
    target.progressBarLoadRadarMap = Utils.findRequiredViewAsType(source, R.id.progress_bar_radar, "field 'progressBarLoadRadarMap'", ProgressBar.class);
    // The same fr_group_radar view is also a click target below, so it is both a fragment field
    // and a stored listener view.
    target.flRadar = Utils.findRequiredViewAsType(source, R.id.fr_group_radar, "field 'flRadar'", FrameLayout.class);
    target.lnlWeatherDetails = Utils.findRequiredViewAsType(source, R.id.lnl_details, "field 'lnlWeatherDetails'", LinearLayout.class);
    target.tvChanceOfRainHome = Utils.findRequiredViewAsType(source, R.id.tv_chance_of_rain, "field 'tvChanceOfRainHome'", TextView.class);
    target.ivMoonPhasesHome = Utils.findRequiredViewAsType(source, R.id.iv_moon_phases, "field 'ivMoonPhasesHome'", ImageView.class);
    target.tvMoonPhasesHome = Utils.findRequiredViewAsType(source, R.id.tv_moon_phases, "field 'tvMoonPhasesHome'", TextView.class);
    target.tvCloudCoverHome = Utils.findRequiredViewAsType(source, R.id.tvCloudCover, "field 'tvCloudCoverHome'", TextView.class);
    target.tvDewPointHome = Utils.findRequiredViewAsType(source, R.id.tvDewPoint, "field 'tvDewPointHome'", TextView.class);
    target.tvWindchillHome = Utils.findRequiredViewAsType(source, R.id.tvWillHome, "field 'tvWindchillHome'", TextView.class);
    target.tvHumidityHome = Utils.findRequiredViewAsType(source, R.id.tvHumidity, "field 'tvHumidityHome'", TextView.class);
    target.tvWindSpeed = Utils.findRequiredViewAsType(source, R.id.tv_wind_speed, "field 'tvWindSpeed'", TextView.class);
    target.tvPrecipitationHome = Utils.findRequiredViewAsType(source, R.id.tvPrecipitation, "field 'tvPrecipitationHome'", TextView.class);
    target.tvSunriseHome = Utils.findRequiredViewAsType(source, R.id.tvSunrise, "field 'tvSunriseHome'", TextView.class);
    target.tvSunsetHome = Utils.findRequiredViewAsType(source, R.id.tvSunset, "field 'tvSunsetHome'", TextView.class);
    target.tvUVIndexHome = Utils.findRequiredViewAsType(source, R.id.tv_uv_index, "field 'tvUVIndexHome'", TextView.class);
    target.tvPressureHome = Utils.findRequiredViewAsType(source, R.id.tvPressure, "field 'tvPressureHome'", TextView.class);
    target.ivPrecipType = Utils.findRequiredViewAsType(source, R.id.ivPrecipType, "field 'ivPrecipType'", ImageView.class);
    // ll_detail_currently and ll_detail_weather_detail are stored on the fragment here and are
    // also looked up again below to attach listeners.
    target.lnlDetailCurrently = Utils.findRequiredViewAsType(source, R.id.ll_detail_currently, "field 'lnlDetailCurrently'", LinearLayout.class);
    target.lnlDetailWeather = Utils.findRequiredViewAsType(source, R.id.ll_detail_weather_detail, "field 'lnlDetailWeather'", LinearLayout.class);
    target.ivLockScreen = Utils.findRequiredViewAsType(source, R.id.iv_lock_home, "field 'ivLockScreen'", ImageView.class);
    target.ivGiftHome = Utils.findRequiredViewAsType(source, R.id.iv_gift_home, "field 'ivGiftHome'", ImageView.class);
    target.ivRate = Utils.findRequiredViewAsType(source, R.id.iv_rate_home, "field 'ivRate'", ImageView.class);
    // The lookup checks the type, so this view must be an AppCompatImageView in the layout, not
    // just an ImageView.
    target.ivWarningAutoStartManager = Utils.findRequiredViewAsType(source, R.id.iv_warning_auto_start_manager, "field 'ivWarningAutoStartManager'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_detail_currently, "method 'onClickWeatherDetailCurrent'");
    viewLlDetailCurrently = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its posted reset runs,
    // so a quick double tap calls the fragment's method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener holds the final target parameter, so the fragment stays reachable
        // from the view until unbind removes the listener.
        target.onClickWeatherDetailCurrent();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail_weather_detail, "method 'onClickWeatherDetail'");
    viewLlDetailWeatherDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWeatherDetail();
      }
    });
    // Both the placeholder radar image and the radar group forward to showRadarScreen, so a tap on
    // either opens the radar.
    view = Utils.findRequiredView(source, R.id.iv_fake_radar_map, "method 'showRadarScreen'");
    viewIvFakeRadarMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showRadarScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_group_radar, "method 'showRadarScreen'");
    viewFrGroupRadar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showRadarScreen();
      }
    });
    // The gift, auto-start warning, lock, share and rate icons each forward to their own fragment
    // method through the same debounced pattern.
    view = Utils.findRequiredView(source, R.id.iv_gift_home, "method 'onClickGift'");
    viewIvGiftHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGift();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_warning_auto_start_manager, "method 'showDialogAutoStartManager'");
    viewIvWarningAutoStartManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDialogAutoStartManager();
      }
    });
    // iv_lock_home is also bound above as ivLockScreen, and iv_rate_home as ivRate, so these views
    // have both a field and a listener.
    view = Utils.findRequiredView(source, R.id.iv_lock_home, "method 'onClickLockScreen'");
    viewIvLockHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLockScreen();
      }
    });
    // The share icon is the one click target here with no matching fragment field.
    view = Utils.findRequiredView(source, R.id.iv_share_home, "method 'onClickShare'");
    viewIvShareHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rate_home, "method 'onClickRate'");
    viewIvRateHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRate();
      }
    });
  }

  @Override
  public void unbind() {
    // The reference is copied locally before the field is nulled, so the fields below can still be
    // cleared.
    NowFragment target = this.target;
    // A second call finds the field already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call reaches the check above.
    this.target = null;

    // Each field set in the constructor is nulled, so after unbind the fragment holds no
    // references into the old layout.
    target.rvHourly = null;
    target.hsvDaily = null;
    target.hsvHourly = null;
    target.rvDaily = null;
    target.rvChartDaily = null;
    target.swipeRefreshLayout = null;
    target.nestedScrollView = null;
    target.rllHourly = null;
    target.rllShare = null;
    target.lnlCurrently = null;
    target.tvMinTemperature = null;
    target.tvMaxTemperature = null;
    target.tvSummary = null;
    target.tvHour = null;
    target.tvHourType = null;
    target.tvDate = null;
    target.tvTemperature = null;
    target.tvWind = null;
    target.lineChart = null;
    target.ivWeatherHome = null;
    target.tvTypeTemperature = null;
    target.ivFakeRadarMap = null;
    target.wvRadarMap = null;
    target.progressBarLoadRadarMap = null;
    target.flRadar = null;
    target.lnlWeatherDetails = null;
    target.tvChanceOfRainHome = null;
    target.ivMoonPhasesHome = null;
    target.tvMoonPhasesHome = null;
    target.tvCloudCoverHome = null;
    target.tvDewPointHome = null;
    target.tvWindchillHome = null;
    target.tvHumidityHome = null;
    target.tvWindSpeed = null;
    target.tvPrecipitationHome = null;
    target.tvSunriseHome = null;
    target.tvSunsetHome = null;
    target.tvUVIndexHome = null;
    target.tvPressureHome = null;
    target.ivPrecipType = null;
    target.lnlDetailCurrently = null;
    target.lnlDetailWeather = null;
    target.ivLockScreen = null;
    target.ivGiftHome = null;
    target.ivRate = null;
    target.ivWarningAutoStartManager = null;

    // Removing each listener drops the anonymous class that holds the fragment, so the views no
    // longer keep the fragment reachable; the stored view is then released.
    viewLlDetailCurrently.setOnClickListener(null);
    viewLlDetailCurrently = null;
    viewLlDetailWeatherDetail.setOnClickListener(null);
    viewLlDetailWeatherDetail = null;
    viewIvFakeRadarMap.setOnClickListener(null);
    viewIvFakeRadarMap = null;
    viewFrGroupRadar.setOnClickListener(null);
    viewFrGroupRadar = null;
    viewIvGiftHome.setOnClickListener(null);
    viewIvGiftHome = null;
    viewIvWarningAutoStartManager.setOnClickListener(null);
    viewIvWarningAutoStartManager = null;
    viewIvLockHome.setOnClickListener(null);
    viewIvLockHome = null;
    viewIvShareHome.setOnClickListener(null);
    viewIvShareHome = null;
    // The last listener view is cleared like the others; after this the binder holds neither views
    // nor the fragment.
    viewIvRateHome.setOnClickListener(null);
    viewIvRateHome = null;
  }
}
