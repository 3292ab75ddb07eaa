/*
 * Runs the navigation drawer: a list of saved addresses, five settings toggles, and entries that
 * open locations, unit settings, languages, widgets, radar, sharing, rating and other links. It is
 * the view half of an MVP pair. Toggle changes and clicks go to the presenter from getPresenter(),
 * and the presenter calls back through the NavigationView methods to set toggle states, fill the
 * address list and switch or refresh the main screen. The host MainScreen must be supplied with
 * setMainScreen, because address changes, refreshes and drawer closing are skipped while it is
 * null. Screens started for a result report back through onActivityResult by request code, and the
 * auto-start warning is announced to other components with show and hide events on the EventBus.
 */
package com.gartevia.weatherforecast3.ui.home.navigation;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.AppConfig;
import com.gartevia.weatherforecast3.data.AppPreferences;
import com.gartevia.weatherforecast3.ui.base.adapter.BaseRecyclerAdapter;
import com.gartevia.weatherforecast3.ui.base.mvp.core.fragment.BaseMvpFragment;
import com.gartevia.weatherforecast3.ui.base.mvp.core.fragment.BasePresenter;
import com.gartevia.weatherforecast3.ui.home.main.HomeFlags;
import com.gartevia.weatherforecast3.ui.home.main.MainScreen;
import com.gartevia.weatherforecast3.ui.home.navigation.NavigationContract.NavigationPresenter;
import com.gartevia.weatherforecast3.ui.home.navigation.NavigationContract.NavigationView;
import com.gartevia.weatherforecast3.ui.home.navigation.adapter.NavAddressAdapter;
import com.gartevia.weatherforecast3.ui.home.navigation.unitsetting.UnitSettingsDialogFragment;
import com.gartevia.weatherforecast3.ui.locations.manager.ManagerLocationsActivity;
import com.gartevia.weatherforecast3.ui.radar.RadarActivity;
import com.gartevia.weatherforecast3.ui.widget_guide.AppWidgetsGuideActivity;
import com.gartevia.weatherforecast3.utils.AutoStartHelper;
import com.gartevia.weatherforecast3.utils.DialogUtils;
import com.gartevia.weatherforecast3.utils.WeatherUtils;
import com.gartevia.weatherforecast3.utils.links.ExternalLinks;
import com.tohsoft.weathersdk.events.Event;
import com.tohsoft.weathersdk.events.EventType;
import com.tohsoft.weathersdk.models.Address;
import com.utility.ErrorLogger;
import com.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves as the listener for all five toggles, the click target of the address rows,
 * and the presenter's NavigationView.
 */
public class NavigationDrawerFragment extends BaseMvpFragment<NavigationPresenter> implements CompoundButton.OnCheckedChangeListener,
        BaseRecyclerAdapter.BaseView, NavigationView {
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_more)
    TextView tvMoreAddress;
    @BindView(R.id.tg_notifi_ongoing)
    ToggleButton tgNotifiOngoing;
    @BindView(R.id.tg_daily_notification)
    ToggleButton tgDailyNotification;
    @BindView(R.id.lnl_more)
    LinearLayout lnlMore;
    @BindView(R.id.rll_weather_radar)
    RelativeLayout rllWeatherRadar;
    @BindView(R.id.tg_dark_background)
    ToggleButton tgDarkBackground;
    @BindView(R.id.tg_lock_screen)
    ToggleButton tgLockScreen;
    @BindView(R.id.tg_daily_weather_news)
    ToggleButton tgDailyWeatherNews;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.lnl_get_full_version)
    LinearLayout lnlGetFullVersion;
    @BindView(R.id.lnl_rate)
    LinearLayout lnlRate;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_auto_start_manager)
    RelativeLayout rllAutoStartManager;
    @BindView(R.id.iv_auto_start_info)
    View ivAutoStartInfo;

    /**
     * Host screen given through setMainScreen. Every use here checks it for null first.
     */
    private MainScreen mainScreen;
    private NavAddressAdapter addressAdapter;
    /**
     * Holds the force flag of the latest changeAddress call. It is true only when the presenter
     * asks through updateMainAddress with forceChange, and it is reset to false for taps on home
     * or on an address row.
     */
    private boolean isAddressChangeRequested = false;
    /**
     * Set to true once the warning has moved to the icon. It blocks updateAutoStartWarning from
     * re-evaluating until the branch with no background features, or the branch where auto-start
     * is not needed, clears it.
     */
    private boolean autoStartWarningShown = false;

    @Override
    protected Class<? extends BasePresenter> getPresenterClass() {
        return NavigationDrawerPresenter.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_navigation_drawer;
    }

    @Override
    public void onViewInflated(View itemView) {
        // Starts with an empty list and this fragment as its click target. The presenter fills it
        // later through setAddresses and addAddress.
        this.addressAdapter = new NavAddressAdapter(getActivity(), new ArrayList<>(), this);
    }

    @Override
    public void setupViews() {
        if (rllAutoStartManager != null) {
            // The auto-start row starts hidden, and only updateAutoStartWarning can make it
            // visible.
            rllAutoStartManager.setVisibility(View.GONE);
        }

        // From here on, any setChecked call that changes a toggle, including those made by the
        // presenter through the set...Checked methods, fires onCheckedChanged and reports the
        // state back to the presenter.
        tgDailyNotification.setOnCheckedChangeListener(this);
        tgNotifiOngoing.setOnCheckedChangeListener(this);
        tgDarkBackground.setOnCheckedChangeListener(this);
        tgLockScreen.setOnCheckedChangeListener(this);
        tgDailyWeatherNews.setOnCheckedChangeListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAddress.setLayoutManager(layoutManager);
        rvAddress.setNestedScrollingEnabled(false);
        rvAddress.setAdapter(addressAdapter);

        if (AppConfig.isFullVersion) {
            lnlGetFullVersion.setVisibility(View.GONE);
        }

        // The drawer's radar entry is hidden when radar already has its own home tab, or when the
        // device runs below API 21.
        if (AppConfig.hasRadarTab || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            rllWeatherRadar.setVisibility(View.GONE);
        }

        // Hides the rate entry at start if HomeFlags.isRated is already set.
        updateRateVisibility();
    }

    @Override
    public void updateAutoStartWarning() {
        // if user didn't enables any background running functions
        // => don't show Auto Start warning
        if (!AppPreferences.getInstance().isOngoingNotificationEnabled()
                && !AppPreferences.getInstance().isLockScreenEnabled()
                && !AppPreferences.getInstance().isDailyNotificationEnabled()
                && !WeatherUtils.hasActiveWidgets(getActivity())) {
            ErrorLogger.debug("RETURN when do not any background running function have enabled");
            if (rllAutoStartManager != null) {
                rllAutoStartManager.setVisibility(View.GONE);
            }
            // Clearing the flag lets a later call show the warning again once a background feature
            // is turned on.
            autoStartWarningShown = false;
            EventBus.getDefault().post(new Event(EventType.HIDE_ICON_WARNING));
            return;
        }

        // if warning already showed => don't show again
        if (autoStartWarningShown || rllAutoStartManager.getVisibility() == View.VISIBLE) {
            return;
        }

        if (AutoStartHelper.shouldShowEnableAutoStart(getActivity())) {
            ErrorLogger.info("shouldShowEnableAutoStart");
            // In the icon case the row stays hidden and the flag is set. In the other case the row
            // is shown and the flag stays false, and the visible row itself stops re-entry through
            // the visibility check above.
            if (AutoStartHelper.shouldShowIconWarning(getActivity())) {
                rllAutoStartManager.setVisibility(View.GONE);
                autoStartWarningShown = true;

                EventBus.getDefault().post(new Event(EventType.SHOW_ICON_WARNING));
            } else {
                rllAutoStartManager.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new Event(EventType.HIDE_ICON_WARNING));
            }
        } else {
            // Auto-start is not needed, so the row, the icon and the flag are all reset.
            autoStartWarningShown = false;
            rllAutoStartManager.setVisibility(View.GONE);
            EventBus.getDefault().post(new Event(EventType.HIDE_ICON_WARNING));
        }
    }

    @OnClick(R.id.rl_auto_start_manager)
    void showDialogAutoStartManager() {
        // After the dialog button the row and icon are hidden but autoStartWarningShown is left
        // unchanged. A later updateAutoStartWarning can show the row again if AutoStartHelper
        // still asks for it.
        AutoStartHelper.showAutoStartDialog(getContext(), (dialog, which) -> {
            rllAutoStartManager.setVisibility(View.GONE);
            EventBus.getDefault().post(new Event(EventType.HIDE_ICON_WARNING));
        });
    }

    @Override
    public void setDailyNotificationChecked(boolean checked) {
        tgDailyNotification.setChecked(checked);
    }

    @Override
    public void setOngoingNotificationChecked(boolean checked) {
        tgNotifiOngoing.setChecked(checked);
    }

    @Override
    public void setLockScreenChecked(boolean checked) {
        tgLockScreen.setChecked(checked);
    }

    @Override
    public void setDarkBackgroundChecked(boolean checked) {
        tgDarkBackground.setChecked(checked);
    }

    @Override
    public void setNotificationState(boolean enabled) {
        // Because the listener is attached, a change to the ongoing toggle also reaches the
        // presenter's setOngoingNotificationEnabled. The daily toggle is only greyed out or
        // re-enabled, not unchecked.
        tgNotifiOngoing.setChecked(enabled);
        tgDailyNotification.setEnabled(enabled);
    }

    @Override
    public void setAddresses(List<Address> listAddress) {
        if (addressAdapter != null) {
            addressAdapter.setData(listAddress);
        }
    }

    @Override
    public void setMoreVisibility(int visibility) {
        lnlMore.setVisibility(visibility);
    }

    @Override
    public void addAddress(Address address) {
        addressAdapter.addAddress(address);
    }

    @Override
    public void updateMainAddress(Address address, boolean forceChange) {
        if (mainScreen != null) {
            // Records the presenter's force flag, then hands the same value to the main screen.
            isAddressChangeRequested = forceChange;
            mainScreen.changeAddress(address, isAddressChangeRequested);
        }
    }

    @Override
    public void refreshAddresses() {
        if (addressAdapter != null) {
            addressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshMain() {
        if (mainScreen != null) {
            mainScreen.refresh();
        }
    }

    @Override
    public void setDailyWeatherNewsChecked(boolean checked) {
        tgDailyWeatherNews.setChecked(checked);
    }

    @Override
    public void setVersion(String appVersion) {
        tvVersion.setText(appVersion);
    }

    @Override
    public void setRadarAddressId(Long addressId) {
        // Only applies when the drawer is hosted by RadarActivity. In any other activity the id is
        // ignored.
        if (getActivity() instanceof RadarActivity) {
            ((RadarActivity) getActivity()).setAddressId(addressId);
        }
    }

    @Override
    public void updateRateVisibility() {
        if (HomeFlags.isRated) {
            lnlRate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Toggle changes that arrive before the presenter exists are dropped and are not replayed
        // later.
        if (buttonView == null || getPresenter() == null) {
            return;
        }

        switch (buttonView.getId()) {
            case R.id.tg_daily_notification:
                getPresenter().setDailyNotificationEnabled(isChecked);
                break;

            case R.id.tg_notifi_ongoing:
                getPresenter().setOngoingNotificationEnabled(isChecked);
                break;

            case R.id.tg_daily_weather_news:
                getPresenter().setDailyWeatherNewsEnabled(isChecked);
                break;

            case R.id.tg_dark_background:
                getPresenter().setDarkBackgroundEnabled(isChecked);
                break;

            case R.id.tg_lock_screen:
                getPresenter().setLockScreenEnabled(isChecked);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getPresenter() == null) return;

        switch (requestCode) {
            // Both codes are location results. The presenter receives the request code to tell
            // them apart, and 113 is the one launched from the location entry below.
            case 112:
            case 113:
                getPresenter().handleLocationResult(data, requestCode);
                break;

            case 1112:
                // The address list is reloaded from the presenter's data.
                getPresenter().reloadAddresses();
                break;

            case 888: // Radar Activity
                if (mainScreen != null) {
                    // Closes the drawer before the presenter applies the radar screen's result.
                    mainScreen.closeDrawer();
                }
                getPresenter().handleRadarResult(data);
                break;
        }
    }

    @OnClick(R.id.lnl_more)
    void onClickMoreAddress() {
        if (getPresenter() != null && addressAdapter != null) {
            // When the adapter holds COLLAPSED_ADDRESSES rows, the list counts as collapsed and gets
            // expanded. Any other count collapses it.
            if (addressAdapter.getItemCount() == NavigationDrawerPresenter.COLLAPSED_ADDRESSES) {
                // The arrow and the label change here, while the presenter changes what the
                // adapter holds. A later tap compares the new item count to decide the next
                // direction.
                ivMore.setRotation(180f);
                tvMoreAddress.setText(R.string.txt_less);
                getPresenter().showAllAddresses();
            } else {
                ivMore.setRotation(0f);
                tvMoreAddress.setText(getString(R.string.txt_more));
                getPresenter().showLessAddresses();
            }
        }
    }

    @OnClick(R.id.lnl_home)
    public void onClickHome() {
        if (addressAdapter != null && !WeatherUtils.isEmpty(addressAdapter.getData())) {
            // Home always means the first address in the adapter's current list. It is selected in
            // the presenter and shown on the main screen without forcing.
            Address mainAddress = addressAdapter.getData().get(0);
            getPresenter().selectAddress(mainAddress);
            if (mainScreen != null) {
                isAddressChangeRequested = false;
                mainScreen.changeAddress(mainAddress, isAddressChangeRequested);
            }
        }
    }

    @OnClick(R.id.iv_auto_start_info)
    void onClickAutoStartInfo() {
        if (getActivity() == null) {
            return;
        }

        MaterialDialog alertDialogInfo = new MaterialDialog.Builder(getActivity())
                .content(R.string.lbl_enable_auto_start_content)
                .positiveText(R.string.lbl_ok_got_it)
                .build();
        DialogUtils.prepareDialog(alertDialogInfo).show();
    }

    @OnClick({R.id.lnl_weather_widgets,
            R.id.lnl_more_app,
            R.id.lnl_location,
            R.id.lnl_languages_settings,
            R.id.lnl_share,
            R.id.lnl_get_full_version,
            R.id.lnl_report_problem,
            R.id.rll_weather_radar,
            R.id.lnl_unit_settings,
            R.id.lnl_rate})
    void onClickNavigation(View v) {
        if (v == null || getActivity() == null || getPresenter() == null) return;

        // The drawer closes for every entry before its action, including radar when the network
        // check below fails.
        if (mainScreen != null) {
            mainScreen.closeDrawer();
        }

        switch (v.getId()) {
            case R.id.lnl_location:
                startActivityForResult(new Intent(getActivity(), ManagerLocationsActivity.class), 113);
                break;

            case R.id.lnl_unit_settings:
                showUnitSettingsDialog();
                break;

            case R.id.lnl_languages_settings:
                getPresenter().openLanguageSettings();
                break;

            case R.id.lnl_weather_widgets:
                startActivity(new Intent(getActivity(), AppWidgetsGuideActivity.class));
                break;

            case R.id.lnl_rate:
                WeatherUtils.rateApp(getActivity());
                // Hides the rate entry only if HomeFlags.isRated has already been set by the time
                // rateApp returns.
                updateRateVisibility();
                break;

            case R.id.lnl_share:
                ExternalLinks.shareApp(getActivity());
                break;

            case R.id.lnl_more_app:
                ExternalLinks.openMoreApps(getActivity());
                break;

            case R.id.lnl_get_full_version:
                ExternalLinks.openFullVersion(getActivity());
                break;

            case R.id.lnl_report_problem:
                ExternalLinks.reportProblem(getActivity());
                break;

            case R.id.rll_weather_radar:
                // Without a network connection a toast is shown and radar is not opened.
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    NetworkUtils.showToast(getContext(), getString(R.string.network_not_found));
                    return;
                }

                // The launch runs 300 ms after closeDrawer above. getActivity() is checked again because the
                // fragment may have detached by then. The result comes back through onActivityResult
                // with code 888.
                new Handler().postDelayed(() -> {
                    if (getActivity() != null) {
                        Intent intent = new Intent(getActivity(), RadarActivity.class);
                        // Sends the presenter's current address id under ADDRESS_ID, the same key
                        // handleAddressIntent reads.
                        intent.putExtra("ADDRESS_ID", getPresenter().getCurrentAddressId());
                        // SINGLE_TOP reuses an existing RadarActivity if it is already at the top
                        // of the stack, instead of stacking a second one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivityForResult(intent, 888);
                    }
                }, 300L);
                break;
        }
    }

    private void showUnitSettingsDialog() {
        if (getActivity() == null) {
            return;
        }

        // The transaction is built now but committed only when show runs after the delay.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("dialog");
        // Any fragment already tagged "dialog" is removed in the same transaction, so only one
        // unit settings dialog exists at a time. addToBackStack makes Back pop the dialog.
        if (prev != null) {
            fragmentTransaction.remove(prev);
        }
        fragmentTransaction.addToBackStack(null);
        // Shows the dialog 500 ms later, after the drawer close started in onClickNavigation.
        new Handler().postDelayed(() ->
                UnitSettingsDialogFragment.newInstance().show(fragmentTransaction, "dialog"), 500);
    }

    public void setMainScreen(MainScreen mainScreen) {
        this.mainScreen = mainScreen;
    }

    @Override
    public void onItemClick(View v, int position) {
        if (addressAdapter != null && !WeatherUtils.isEmpty(addressAdapter.getData())) {
            // The position indexes the adapter's current data. Unlike onClickHome, a missing
            // presenter is skipped here, while the main screen is still switched.
            Address mainAddress = addressAdapter.getData().get(position);
            if (getPresenter() != null) {
                getPresenter().selectAddress(mainAddress);
            }

            if (mainScreen != null) {
                isAddressChangeRequested = false;
                mainScreen.changeAddress(mainAddress, isAddressChangeRequested);
            }
        }
    }

    public void setWeatherUpdating(boolean updating) {
        if (getPresenter() != null) {
            // Before the presenter exists, the updating state is dropped.
            getPresenter().setUpdating(updating);
        }
    }

    public void handleAddressIntent(Intent intent) {
        if (intent != null && intent.hasExtra("ADDRESS_ID")) {
            // hasExtra guards presence, so the default 0 appears only if the stored extra is not a
            // long.
            long addressId = intent.getLongExtra("ADDRESS_ID", 0);
            getPresenter().selectAddressById(addressId);
        }
    }
}
