package com.gartevia.weatherforecast3.utils;

import android.content.Context;

import com.gartevia.weatherforecast3.data.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats a moment as the wall clock of a place that is offsetMs ahead of UTC.
 */
public class DateUtils {
    public static String formatWithPattern(long timeMs, long offsetMs, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(timeMs + offsetMs));
    }

    public static String formatDate(Context context, long timeMs, long offsetMs) {
        return formatWithPattern(timeMs, offsetMs, AppPreferences.getInstance().getDateFormat("MM/dd/yyyy"));
    }

    /**
     * The weekday and the date, e.g. "Wednesday, 11/15/2023".
     */
    public static String formatDateTime(Context context, long timeMs, long offsetMs) {
        return formatWithPattern(timeMs, offsetMs, "EEEE") + ", " + formatDate(context, timeMs, offsetMs);
    }
}
