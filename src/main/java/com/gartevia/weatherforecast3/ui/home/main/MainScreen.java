package com.gartevia.weatherforecast3.ui.home.main;

import com.tohsoft.weathersdk.models.Address;

/**
 * What the navigation drawer asks of the home screen.
 */
public interface MainScreen {
    void changeAddress(Address address, boolean forceChange);

    void refresh();

    void closeDrawer();
}
