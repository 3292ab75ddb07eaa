/*
 * Stores widget display options in PrefsStore under fixed keys, with each getter supplying a
 * default when the value is unset. Most setters only write the value. The location-name and
 * date-time setters also compare the new value with the stored one and ask WeatherUtils to refresh
 * widgets only when it changes.
 */
package com.gartevia.weatherforecast3.ui.widgets;

import android.content.Context;

import com.utils.PrefsStore;
import com.gartevia.weatherforecast3.utils.WeatherUtils;

public class WidgetSettings {
    public static void setTransparentOpacity(Context context, float opacity) {
        PrefsStore.put(context, "TRANSPARENT_WIDGET_OPACITY", opacity);
    }

    public static float getTransparentOpacity(Context context) {
        // Unset opacity falls back to 0.05, a nearly transparent background.
        return PrefsStore.get(context, "TRANSPARENT_WIDGET_OPACITY", 0.05F);
    }

    public static void setShowSettingOnWidget(Context context, boolean isShow) {
        PrefsStore.put(context, "SHOW_SETTING_ON_WIDGET", isShow);
    }

    public static boolean getShowSettingOnWidget(Context context) {
        // Unlike the other flags here, the settings shortcut defaults to shown.
        return PrefsStore.get(context, "SHOW_SETTING_ON_WIDGET", true);
    }

    public static void setOpenCalendarWhenClickDate(Context context, boolean isOpen) {
        PrefsStore.put(context, "OPEN_CALENDAR_WHEN_CLICK_DATE", isOpen);
    }

    public static boolean isOpenCalendarWhenClickDate(Context context) {
        return PrefsStore.get(context, "OPEN_CALENDAR_WHEN_CLICK_DATE", false);
    }

    public static void setOpenAlarmWhenClickTime(Context context, boolean isOpen) {
        PrefsStore.put(context, "OPEN_ALARM_WHEN_CLICK_TIME", isOpen);
    }

    public static boolean isOpenAlarmWhenClickTime(Context context) {
        return PrefsStore.get(context, "OPEN_ALARM_WHEN_CLICK_TIME", false);
    }

    public static void setShowCurrentLocationName(Context context, boolean show) {
        // The old value has to be read before the write; read afterwards it would always equal
        // show and no refresh would happen. Going from false to true refreshes, while true to true
        // does not.
        boolean oldValue = isShowCurrentLocationName(context);
        PrefsStore.put(context, "SHOW_CURRENT_LOCATION_NAME", show);
        if (show != oldValue) WeatherUtils.refreshWidgets(context);
    }

    public static boolean isShowCurrentLocationName(Context context) {
        return PrefsStore.get(context, "SHOW_CURRENT_LOCATION_NAME", false);
    }

    public static void setShowDateTime(Context context, boolean show) {
        // Same change check as the location-name setter, so only an actual toggle triggers a
        // widget refresh.
        boolean oldValue = isShowDateTime(context);
        PrefsStore.put(context, "SHOW_DATE_TIME", show);
        if (show != oldValue) WeatherUtils.refreshWidgets(context);
    }

    public static boolean isShowDateTime(Context context) {
        return PrefsStore.get(context, "SHOW_DATE_TIME", false);
    }
}
