package com.gartevia.weatherforecast3.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.gartevia.weatherforecast3.ui.widgets.WidgetHelper;

/**
 * Stops the per-minute clock receiver while power saving is on and starts it again when it ends.
 */
public class PowerSaveModeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A receiver's own context may not register receivers: use the application's.
        Context appContext = context.getApplicationContext();
        if (powerManager != null && powerManager.isPowerSaveMode()) {
            WidgetHelper.unregisterClockReceiver(appContext);
        } else {
            WidgetHelper.registerClockReceiver(appContext);
        }
    }
}
