package com.gartevia.weatherforecast3.ui.home.main;

/**
 * Home screen state for the life of the process.
 */
public class HomeFlags {
    public static boolean isRated = false;
    public static boolean hideRateButton = false;
}
