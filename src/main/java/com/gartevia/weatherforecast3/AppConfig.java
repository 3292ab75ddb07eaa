package com.gartevia.weatherforecast3;

/**
 * What this build of the app offers.
 */
public class AppConfig {
    public static boolean hasRadarTab = false;
    public static boolean isFullVersion = false;
    public static boolean radarDisabled = false;
    public static boolean giftAdsEnabled = true;
}
