/*
 * Drives the home screen's navigation drawer from AppPreferences and the WeatherSdk address list.
 * On attach it pushes every stored toggle, the app version and the address list to the view. Each
 * toggle handler writes its preference first, then asks the view to update whatever depends on it.
 * The address list is reread from the SDK on each reload and cut to the first COLLAPSED_ADDRESSES
 * entries unless showAll is set; the show-all and show-less calls flip that flag. Selecting an
 * address stores its id as current and refreshes the list, the radar address and the main screen.
 * Every call that touches the view first checks that one is attached.
 */
package com.gartevia.weatherforecast3.ui.home.navigation;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.data.AppPreferences;
import com.gartevia.weatherforecast3.ui.base.mvp.core.fragment.BasePresenter;
import com.gartevia.weatherforecast3.ui.home.navigation.NavigationContract.NavigationView;
import com.tohsoft.weathersdk.WeatherSdk;
import com.tohsoft.weathersdk.models.Address;
import com.utility.ErrorLogger;

import java.util.List;

/**
 * Keeps the drawer's toggles in the preferences and its address list in step with the SDK.
 */
public class NavigationDrawerPresenter extends BasePresenter<NavigationView> implements NavigationContract.NavigationPresenter {
    /**
     * Number of addresses shown while collapsed. With five saved, the view gets the first three
     * and the more control is VISIBLE; with three or fewer, the more control is GONE and all of
     * them show.
     */
    static final int COLLAPSED_ADDRESSES = 3;
    /**
     * Lives only in this presenter instance and starts collapsed. Every reload reads it, including
     * the one after a weather update, so an expanded list stays expanded until showLessAddresses
     * is called.
     */
    private boolean showAll = false;

    /**
     * The stored state reaches the view once the fragment has set its views up.
     */
    @Override
    public void attachView(NavigationView view) {
        super.attachView(view);
        // The Handler is bound to the looper of the calling thread, and the posted call runs after
        // the current message. By then the view may already be detached, which is why
        // showStoredState checks for it again.
        new Handler().post(this::showStoredState);
    }

    private void showStoredState() {
        NavigationView view = getView();
        if (view == null) return;
        AppPreferences preferences = AppPreferences.getInstance();
        // The ongoing preference is passed twice: once to its switch and once to
        // setNotificationState. setNotificationState is the same call the ongoing toggle makes
        // when the user changes it.
        view.setOngoingNotificationChecked(preferences.isOngoingNotificationEnabled());
        view.setNotificationState(preferences.isOngoingNotificationEnabled());
        view.setDailyNotificationChecked(preferences.isDailyNotificationEnabled());
        view.setLockScreenChecked(preferences.isLockScreenEnabled());
        view.setDarkBackgroundChecked(preferences.isDarkMode());
        view.setDailyWeatherNewsChecked(preferences.isDailyWeatherNewsEnabled());
        // reloadAddresses does its own view check and reads showAll, so on a fresh presenter the
        // list starts collapsed.
        reloadAddresses();
        try {
            // If the package lookup throws, the version text is left as it was and the exception
            // is only logged; the rate visibility update below still runs.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            view.setVersion(context.getString(R.string.version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            ErrorLogger.logException(e);
        }
        view.updateRateVisibility();
    }

    @Override
    public void reloadAddresses() {
        if (getView() == null) return;
        // The list is read from the SDK on every call, so a reload after an address was added or
        // removed shows the change.
        List<Address> addresses = WeatherSdk.getInstance().getDataHelper().getAddressList();
        getView().setMoreVisibility(addresses.size() > COLLAPSED_ADDRESSES ? View.VISIBLE : View.GONE);
        // Math.min keeps the bound valid for short lists: with two addresses this is subList(0,
        // 2), the whole list.
        getView().setAddresses(showAll ? addresses : addresses.subList(0, Math.min(COLLAPSED_ADDRESSES, addresses.size())));
    }

    @Override
    public void showAllAddresses() {
        // The flag is set before the reload so the reload passes the full list.
        showAll = true;
        reloadAddresses();
    }

    @Override
    public void showLessAddresses() {
        showAll = false;
        reloadAddresses();
    }

    @Override
    public void setDailyNotificationEnabled(boolean enabled) {
        // The preference is written before the view is told, so anything the view rereads already
        // has the new value.
        AppPreferences.getInstance().setDailyNotificationEnabled(enabled);
        if (getView() != null) getView().updateAutoStartWarning();
    }

    /**
     * The daily notification can be used only while the ongoing one is on.
     */
    @Override
    public void setOngoingNotificationEnabled(boolean enabled) {
        // Stored even if no view is attached; only the view updates are skipped.
        AppPreferences.getInstance().setOngoingNotificationEnabled(enabled);
        if (getView() == null) return;
        getView().setNotificationState(enabled);
        getView().updateAutoStartWarning();
    }

    @Override
    public void setDailyWeatherNewsEnabled(boolean enabled) {
        AppPreferences.getInstance().setDailyWeatherNewsEnabled(enabled);
    }

    @Override
    public void setDarkBackgroundEnabled(boolean enabled) {
        // An unchanged value returns before anything is written, so refreshMain is called only on
        // a real change.
        if (AppPreferences.getInstance().isDarkMode() == enabled) return;
        AppPreferences.getInstance().setDarkMode(enabled);
        if (getView() != null) getView().refreshMain();
    }

    @Override
    public void setLockScreenEnabled(boolean enabled) {
        AppPreferences.getInstance().setLockScreenEnabled(enabled);
        if (getView() != null) getView().updateAutoStartWarning();
    }

    @Override
    public void handleLocationResult(Intent data, int requestCode) {
        // The id is read only when the extra is present, so the default of 0 passed to
        // getLongExtra is never the value used.
        if (data != null && data.hasExtra("ADDRESS_ID")) {
            selectAddressById(data.getLongExtra("ADDRESS_ID", 0));
        }
    }

    @Override
    public void handleRadarResult(Intent data) {
        handleLocationResult(data, 888);
    }

    @Override
    public void selectAddress(Address address) {
        // Only the id is stored. The address adapter compares each row's id with this stored value
        // when it binds, so the bold entry changes once the view refreshes its addresses.
        AppPreferences.getInstance().setCurrentAddressId(address.getId());
        if (getView() != null) getView().refreshAddresses();
    }

    /**
     * Makes a saved address the current one and shows it on the main screen.
     */
    @Override
    public void selectAddressById(long addressId) {
        Address address = WeatherSdk.getInstance().getDataHelper().getAddress(addressId);
        // An id the SDK does not return an address for leaves the stored id, the list and the main
        // screen unchanged.
        if (address == null) return;
        selectAddress(address);
        if (getView() != null) {
            getView().setRadarAddressId(addressId);
            getView().updateMainAddress(address, true);
        }
    }

    /**
     * The stored current address, or the first saved one.
     */
    @Override
    public long getCurrentAddressId() {
        long addressId = AppPreferences.getInstance().getCurrentAddressId();
        List<Address> addresses = WeatherSdk.getInstance().getDataHelper().getAddressList();
        // Example: the stored id is 7, the SDK has no address 7 and the list starts with id 2, so
        // the result is 2. With an empty list the stored id is returned as it is, even when no
        // address has it.
        if (WeatherSdk.getInstance().getDataHelper().getAddress(addressId) == null && !addresses.isEmpty()) {
            return addresses.get(0).getId();
        }
        return addressId;
    }

    @Override
    public void openLanguageSettings() {
        context.startActivity(new Intent(Settings.ACTION_LOCALE_SETTINGS));
    }

    /**
     * Once the weather has been updated, the address list shows it.
     */
    @Override
    public void setUpdating(boolean updating) {
        // Nothing happens when an update starts; only its end triggers a reload.
        if (!updating) reloadAddresses();
    }
}
