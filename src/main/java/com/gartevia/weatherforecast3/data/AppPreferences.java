/*
 * Keeps the app's settings behind one shared instance. init, called from
 * WeatherApplication.onCreate, builds it, and each getter or setter reads or writes one key
 * through PrefsStore with the application context. Reads pass the default to use when nothing was
 * stored. getInstance returns null until init has run, so callers must come after
 * Application.onCreate.
 */
package com.gartevia.weatherforecast3.data;

import android.content.Context;

import com.utils.PrefsStore;

/**
 * The app's settings, over the application context that WeatherApplication hands to init.
 */
public class AppPreferences {
    /**
     * Replaced on every init call; null before the first one.
     */
    private static AppPreferences instance;
    private final Context context;

    private AppPreferences(Context context) {
        // Keeping the application context rather than the caller's means an activity passed to
        // init is not held alive by this shared instance.
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        instance = new AppPreferences(context);
    }

    public static AppPreferences getInstance() {
        return instance;
    }

    public boolean isDarkMode() {
        return PrefsStore.get(context, "DARK_MODE", false);
    }

    public void setDarkMode(boolean darkMode) {
        PrefsStore.put(context, "DARK_MODE", darkMode);
    }

    public boolean isFahrenheit() {
        return PrefsStore.get(context, "FAHRENHEIT", false);
    }

    public void setFahrenheit(boolean fahrenheit) {
        PrefsStore.put(context, "FAHRENHEIT", fahrenheit);
    }

    public boolean isTwelveHourFormat() {
        return PrefsStore.get(context, "TWELVE_HOUR_FORMAT", false);
    }

    public void setTwelveHourFormat(boolean twelveHourFormat) {
        PrefsStore.put(context, "TWELVE_HOUR_FORMAT", twelveHourFormat);
    }

    public String getDateFormat(String defaultFormat) {
        return PrefsStore.get(context, "DATE_FORMAT", defaultFormat);
    }

    public void setDateFormat(String dateFormat) {
        PrefsStore.put(context, "DATE_FORMAT", dateFormat);
    }

    /**
     * Defaults to true, unlike the other flags; this class has no setter for it.
     */
    public boolean isWideHourlyLayout() {
        return PrefsStore.get(context, "WIDE_HOURLY_LAYOUT", true);
    }

    public boolean isOngoingNotificationEnabled() {
        return PrefsStore.get(context, "ONGOING_NOTIFICATION", false);
    }

    public void setOngoingNotificationEnabled(boolean enabled) {
        PrefsStore.put(context, "ONGOING_NOTIFICATION", enabled);
    }

    public boolean isDailyNotificationEnabled() {
        return PrefsStore.get(context, "DAILY_NOTIFICATION", false);
    }

    public void setDailyNotificationEnabled(boolean enabled) {
        PrefsStore.put(context, "DAILY_NOTIFICATION", enabled);
    }

    public boolean isDailyWeatherNewsEnabled() {
        return PrefsStore.get(context, "DAILY_WEATHER_NEWS", false);
    }

    public void setDailyWeatherNewsEnabled(boolean enabled) {
        PrefsStore.put(context, "DAILY_WEATHER_NEWS", enabled);
    }

    /**
     * The id of the address the home screen shows, 0 when none was chosen.
     */
    public long getCurrentAddressId() {
        // The id is kept as text and parsed back: setCurrentAddressId(42) writes "42", which reads
        // back as 42, and with nothing stored the "0" default gives 0. A stored value that is not
        // a decimal long makes parseLong throw NumberFormatException.
        return Long.parseLong(PrefsStore.get(context, "CURRENT_ADDRESS_ID", "0"));
    }

    public void setCurrentAddressId(long addressId) {
        // Written as decimal text so getCurrentAddressId can parse it; both methods must keep the
        // same key and form.
        PrefsStore.put(context, "CURRENT_ADDRESS_ID", String.valueOf(addressId));
    }

    public boolean isLockScreenEnabled() {
        return PrefsStore.get(context, "LOCK_SCREEN", false);
    }

    public void setLockScreenEnabled(boolean enabled) {
        PrefsStore.put(context, "LOCK_SCREEN", enabled);
    }
}
