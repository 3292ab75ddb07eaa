package com.gartevia.weatherforecast3;

import android.app.Application;

import com.gartevia.weatherforecast3.data.AppPreferences;
import com.gartevia.weatherforecast3.receivers.PowerSaveModeReceiver;
import com.gartevia.weatherforecast3.ui.widgets.WidgetHelper;

public class WeatherApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppPreferences.init(this);
        // Widgets follow the clock unless power saving is on, and the power-save receiver keeps
        // that so.
        WidgetHelper.registerPowerSaveReceiver(this);
        new PowerSaveModeReceiver().onReceive(this, null);
    }
}
