/*
 * Connects NavigationDrawerFragment to its layout. The constructor looks up fifteen views into the
 * fragment's fields and sets debounced click listeners on fourteen views, and unbind undoes both.
 * Ten of the listeners call onClickNavigation with the clicked view, and the other four call their
 * own methods. Each clicked view is also held in a field here, so unbind can take its listener off
 * after the fragment's fields are cleared.
 */
package com.gartevia.weatherforecast3.ui.home.navigation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devytools.live.weather.radar.R;

/**
 * Binder for NavigationDrawerFragment. The ten menu rows share onClickNavigation, which tells them
 * apart by id.
 */
public class NavigationDrawerFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null afterwards marks the bindings as
   * gone.
   */
  private NavigationDrawerFragment target;

  /**
   * Each view field below holds a clicked view so unbind can remove its listener; several are the
   * same views the fragment also holds as fields.
   */
  private View viewLnlMore;

  private View viewRlAutoStartManager;

  private View viewLnlHome;

  private View viewIvAutoStartInfo;

  private View viewLnlWeatherWidgets;

  private View viewLnlMoreApp;

  private View viewLnlLocation;

  private View viewLnlLanguagesSettings;

  private View viewLnlShare;

  private View viewLnlGetFullVersion;

  private View viewLnlReportProblem;

  private View viewRllWeatherRadar;

  private View viewLnlUnitSettings;

  private View viewLnlRate;

  /**
   * source is the inflated root that the fragment binds; every lookup searches inside it.
   */
  public NavigationDrawerFragment_ViewBinding(final NavigationDrawerFragment target, View source) {
    this.target = target;

    // Reused for each lookup; only the per-row field keeps the view past the constructor.
    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // the view has another type, so a layout change shows up at bind time rather than later.
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvMoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMoreAddress'", TextView.class);
    target.tgNotifiOngoing = Utils.findRequiredViewAsType(source, R.id.tg_notifi_ongoing, "field 'tgNotifiOngoing'", ToggleButton.class);
    target.tgDailyNotification = Utils.findRequiredViewAsType(source, R.id.tg_daily_notification, "field 'tgDailyNotification'", ToggleButton.class);
    target.lnlMore = Utils.findRequiredViewAsType(source, R.id.lnl_more, "field 'lnlMore'", LinearLayout.class);
    target.rllWeatherRadar = Utils.findRequiredViewAsType(source, R.id.rll_weather_radar, "field 'rllWeatherRadar'", RelativeLayout.class);
    target.tgDarkBackground = Utils.findRequiredViewAsType(source, R.id.tg_dark_background, "field 'tgDarkBackground'", ToggleButton.class);
    target.tgLockScreen = Utils.findRequiredViewAsType(source, R.id.tg_lock_screen, "field 'tgLockScreen'", ToggleButton.class);
    target.tgDailyWeatherNews = Utils.findRequiredViewAsType(source, R.id.tg_daily_weather_news, "field 'tgDailyWeatherNews'", ToggleButton.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.lnlGetFullVersion = Utils.findRequiredViewAsType(source, R.id.lnl_get_full_version, "field 'lnlGetFullVersion'", LinearLayout.class);
    target.lnlRate = Utils.findRequiredViewAsType(source, R.id.lnl_rate, "field 'lnlRate'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.rllAutoStartManager = Utils.findRequiredViewAsType(source, R.id.rl_auto_start_manager, "field 'rllAutoStartManager'", RelativeLayout.class);
    // Typed as a plain View, so the layout may use any view class for this id.
    target.ivAutoStartInfo = Utils.findRequiredViewAsType(source, R.id.iv_auto_start_info, "field 'ivAutoStartInfo'", View.class);
    // lnl_more is looked up again for its click and is the same view as lnlMore; the same holds
    // for the auto-start, radar, full version and rate rows.
    view = Utils.findRequiredView(source, R.id.lnl_more, "method 'onClickMoreAddress'");
    viewLnlMore = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes right after another, so a
    // double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures target, which is why unbind must remove it.
        target.onClickMoreAddress();
      }
    });
    // The auto-start row and its info icon each get their own handler, unlike the navigation rows.
    view = Utils.findRequiredView(source, R.id.rl_auto_start_manager, "method 'showDialogAutoStartManager'");
    viewRlAutoStartManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDialogAutoStartManager();
      }
    });
    // lnl_home is clicked but not kept as a fragment field.
    view = Utils.findRequiredView(source, R.id.lnl_home, "method 'onClickHome'");
    viewLnlHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_auto_start_info, "method 'onClickAutoStartInfo'");
    viewIvAutoStartInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAutoStartInfo();
      }
    });
    // Passing v is what lets one handler serve all ten rows; a new row needs only its own lookup
    // and listener here.
    view = Utils.findRequiredView(source, R.id.lnl_weather_widgets, "method 'onClickNavigation'");
    viewLnlWeatherWidgets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNavigation(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_more_app, "method 'onClickNavigation'");
    viewLnlMoreApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNavigation(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_location, "method 'onClickNavigation'");
    viewLnlLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNavigation(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_languages_settings, "method 'onClickNavigation'");
    viewLnlLanguagesSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNavigation(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_share, "method 'onClickNavigation'");
    viewLnlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNavigation(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_get_full_version, "method 'onClickNavigation'");
    viewLnlGetFullVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNavigation(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_report_problem, "method 'onClickNavigation'");
    viewLnlReportProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNavigation(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rll_weather_radar, "method 'onClickNavigation'");
    viewRllWeatherRadar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNavigation(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_unit_settings, "method 'onClickNavigation'");
    viewLnlUnitSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNavigation(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnl_rate, "method 'onClickNavigation'");
    viewLnlRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNavigation(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared through it after this.target is nulled.
    NavigationDrawerFragment target = this.target;
    // A second unbind throws, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so even a failure part-way leaves a later unbind throwing
    // rather than repeating.
    this.target = null;

    // Nulling the fragment's fields keeps it from holding destroyed views; any use after unbind
    // sees null.
    target.ivMore = null;
    target.tvMoreAddress = null;
    target.tgNotifiOngoing = null;
    target.tgDailyNotification = null;
    target.lnlMore = null;
    target.rllWeatherRadar = null;
    target.tgDarkBackground = null;
    target.tgLockScreen = null;
    target.tgDailyWeatherNews = null;
    target.rvAddress = null;
    target.lnlGetFullVersion = null;
    target.lnlRate = null;
    target.tvVersion = null;
    target.rllAutoStartManager = null;
    target.ivAutoStartInfo = null;

    // Taking each listener off drops the view's reference to the fragment through the captured
    // target; then the field is cleared.
    viewLnlMore.setOnClickListener(null);
    viewLnlMore = null;
    viewRlAutoStartManager.setOnClickListener(null);
    viewRlAutoStartManager = null;
    viewLnlHome.setOnClickListener(null);
    viewLnlHome = null;
    viewIvAutoStartInfo.setOnClickListener(null);
    viewIvAutoStartInfo = null;
    viewLnlWeatherWidgets.setOnClickListener(null);
    viewLnlWeatherWidgets = null;
    viewLnlMoreApp.setOnClickListener(null);
    viewLnlMoreApp = null;
    viewLnlLocation.setOnClickListener(null);
    viewLnlLocation = null;
    viewLnlLanguagesSettings.setOnClickListener(null);
    viewLnlLanguagesSettings = null;
    viewLnlShare.setOnClickListener(null);
    viewLnlShare = null;
    viewLnlGetFullVersion.setOnClickListener(null);
    viewLnlGetFullVersion = null;
    viewLnlReportProblem.setOnClickListener(null);
    viewLnlReportProblem = null;
    viewRllWeatherRadar.setOnClickListener(null);
    viewRllWeatherRadar = null;
    viewLnlUnitSettings.setOnClickListener(null);
    viewLnlUnitSettings = null;
    // Every view stored in the constructor is released here; a click row added above needs its
    // pair of lines here too.
    viewLnlRate.setOnClickListener(null);
    viewLnlRate = null;
  }
}
