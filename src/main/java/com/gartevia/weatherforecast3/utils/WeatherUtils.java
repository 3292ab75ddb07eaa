package com.gartevia.weatherforecast3.utils;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class WeatherUtils {
    /**
     * Sends ACTION_APPWIDGET_UPDATE to this package's widget providers with their widget ids.
     */
    public static void refreshWidgets(Context context) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, getWidgetIds(context));
        context.sendBroadcast(intent);
    }

    public static boolean hasActiveWidgets(Context context) {
        return context != null && getWidgetIds(context).length > 0;
    }

    private static int[] getWidgetIds(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        List<Integer> ids = new ArrayList<>();
        if (manager != null) {
            for (AppWidgetProviderInfo info : manager.getInstalledProviders()) {
                if (!context.getPackageName().equals(info.provider.getPackageName())) continue;
                for (int id : manager.getAppWidgetIds(info.provider)) ids.add(id);
            }
        }
        int[] result = new int[ids.size()];
        for (int i = 0; i < result.length; i++) result[i] = ids.get(i);
        return result;
    }
}
