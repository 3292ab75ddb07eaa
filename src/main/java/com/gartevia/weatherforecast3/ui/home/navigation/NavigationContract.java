/*
 * Contract between the navigation drawer and its presenter. The presenter drives the view's
 * toggles, address list, version text and home screen updates, and the view passes the user's
 * switches, address choices and activity results to the presenter.
 */
package com.gartevia.weatherforecast3.ui.home.navigation;

import android.content.Intent;

import com.tohsoft.weathersdk.models.Address;

import java.util.List;

/**
 * The navigation drawer: saved addresses, settings toggles and the menu.
 */
public interface NavigationContract {
    /**
     * What the presenter may call: set toggle states, fill or extend the address list, and ask for
     * the main address or screen to be updated.
     */
    interface NavigationView {
        void updateAutoStartWarning();

        void setDailyNotificationChecked(boolean checked);

        void setOngoingNotificationChecked(boolean checked);

        void setLockScreenChecked(boolean checked);

        void setDarkBackgroundChecked(boolean checked);

        void setNotificationState(boolean enabled);

        void setAddresses(List<Address> listAddress);

        void setMoreVisibility(int visibility);

        void addAddress(Address address);

        void updateMainAddress(Address address, boolean forceChange);

        void refreshAddresses();

        void refreshMain();

        void setDailyWeatherNewsChecked(boolean checked);

        void setVersion(String appVersion);

        void setRadarAddressId(Long addressId);

        void updateRateVisibility();
    }

    /**
     * What the drawer calls on the user's actions; getCurrentAddressId is its only method that
     * returns a value.
     */
    interface NavigationPresenter {
        void setDailyNotificationEnabled(boolean enabled);

        void setOngoingNotificationEnabled(boolean enabled);

        void setDailyWeatherNewsEnabled(boolean enabled);

        void setDarkBackgroundEnabled(boolean enabled);

        void setLockScreenEnabled(boolean enabled);

        void handleLocationResult(Intent data, int requestCode);

        void reloadAddresses();

        void handleRadarResult(Intent data);

        void showAllAddresses();

        void showLessAddresses();

        void selectAddress(Address address);

        void selectAddressById(long addressId);

        long getCurrentAddressId();

        void openLanguageSettings();

        void setUpdating(boolean updating);
    }
}
