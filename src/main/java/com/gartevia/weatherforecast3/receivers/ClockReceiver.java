package com.gartevia.weatherforecast3.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gartevia.weatherforecast3.utils.WeatherUtils;

/**
 * Registered at runtime for ACTION_TIME_TICK: every minute the widgets are refreshed.
 */
public class ClockReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        WeatherUtils.refreshWidgets(context);
    }
}
