/*
 * Helpers for the weather screens and widgets: converting and formatting SDK values, choosing
 * icons and labels, timezone offsets for DateUtils, and refreshing widgets. Each unit-dependent
 * helper reads AppPreferences.isFahrenheit on every call, so a changed setting applies to the next
 * value formatted. Values in imperial units pass through unchanged, and metric values are
 * converted here; pressure stays in millibars either way. The widget helpers collect this
 * package's widget ids through AppWidgetManager and broadcast an update to them.
 */
package com.gartevia.weatherforecast3.utils;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.data.AppPreferences;
import com.gartevia.weatherforecast3.ui.home.main.HomeFlags;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Weather values arrive in Dark Sky "us" units: °F, mph, inches per hour, millibars and fractions
 * from 0 to 1. They are shown in the units AppPreferences chooses.
 */
public class WeatherUtils {
    /**
     * Eight icons ordered from new moon around to waning crescent, indexed by getMoonPhaseIndex.
     * The moon_phases string array is read with the same index.
     */
    private static final int[] MOON_PHASE_ICONS = {R.drawable.ic_moon_new, R.drawable.ic_moon_waxing_crescent,
            R.drawable.ic_moon_first_quarter, R.drawable.ic_moon_waxing_gibbous, R.drawable.ic_moon_full,
            R.drawable.ic_moon_waning_gibbous, R.drawable.ic_moon_last_quarter, R.drawable.ic_moon_waning_crescent};

    /**
     * Sends ACTION_APPWIDGET_UPDATE to this package's widget providers with their widget ids.
     */
    public static void refreshWidgets(Context context) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        // Limiting the broadcast to this package keeps other apps' widget providers from receiving
        // it.
        intent.setPackage(context.getPackageName());
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, getWidgetIds(context));
        context.sendBroadcast(intent);
    }

    public static boolean hasActiveWidgets(Context context) {
        // A null context gives false without querying AppWidgetManager.
        return context != null && getWidgetIds(context).length > 0;
    }

    private static int[] getWidgetIds(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        List<Integer> ids = new ArrayList<>();
        if (manager != null) {
            for (AppWidgetProviderInfo info : manager.getInstalledProviders()) {
                // Providers from other packages are skipped, so only this app's widget ids are
                // collected.
                if (!context.getPackageName().equals(info.provider.getPackageName())) continue;
                for (int id : manager.getAppWidgetIds(info.provider)) ids.add(id);
            }
        }
        // Copies the boxed list into the int[] that EXTRA_APPWIDGET_IDS expects; with no widgets
        // the array is empty.
        int[] result = new int[ids.size()];
        for (int i = 0; i < result.length; i++) result[i] = ids.get(i);
        return result;
    }

    public static boolean isEmpty(Collection<?> collection) {
        // A null collection counts as empty.
        return collection == null || collection.isEmpty();
    }

    public static boolean hasText(TextView textView) {
        // False for a null view, null text or zero-length text.
        return textView != null && textView.getText() != null && textView.getText().length() > 0;
    }

    public static double fahrenheitToCelsius(double fahrenheit) {
        // Example: 212 °F gives 100 °C, and 50 °F gives 10 °C.
        return (fahrenheit - 32) * 5 / 9;
    }

    /**
     * A temperature in the unit AppPreferences chooses, rounded to a whole degree.
     */
    public static int toTemperatureUnit(double fahrenheit) {
        // Rounding happens after conversion. For example, 33.8 °F gives 1 in Celsius mode and 34
        // in Fahrenheit mode.
        return (int) Math.round(AppPreferences.getInstance().isFahrenheit() ? fahrenheit : fahrenheitToCelsius(fahrenheit));
    }

    public static String formatTemperature(double fahrenheit) {
        return toTemperatureUnit(fahrenheit) + "°";
    }

    public static String formatWindSpeed(Context context, double mph) {
        if (AppPreferences.getInstance().isFahrenheit()) {
            return Math.round(mph) + " " + context.getString(R.string.unit_mph);
        }
        // Metric mode shows km/h, using 1.609344 km per mile. For example, 10 mph shows as 16.
        return Math.round(mph * 1.609344) + " " + context.getString(R.string.unit_kmh);
    }

    public static String formatPressure(Context context, double millibars) {
        // Rounded to whole millibars, with no unit switch.
        return Math.round(millibars) + " " + context.getString(R.string.unit_mbar);
    }

    public static String formatPrecipIntensity(Context context, double inchesPerHour, DecimalFormat df) {
        if (AppPreferences.getInstance().isFahrenheit()) {
            return df.format(inchesPerHour) + " " + context.getString(R.string.unit_inch_per_hour);
        }
        // Metric mode uses 25.4 mm per inch, so 0.1 in/h becomes 2.54 before df rounds it.
        return df.format(inchesPerHour * 25.4) + " " + context.getString(R.string.unit_mm_per_hour);
    }

    public static String formatProbability(double probability) {
        // Takes a fraction from 0 to 1. For example, 0.456 becomes "46%".
        return Math.round(probability * 100) + "%";
    }

    /**
     * Bands: below 3 low, below 6 moderate, below 8 high, below 11 very high, and 11 or more
     * extreme. For example, 7.9 falls in the high band.
     */
    public static String getUvIndexLevel(Context context, double uvIndex) {
        if (uvIndex < 3) return context.getString(R.string.uv_low);
        if (uvIndex < 6) return context.getString(R.string.uv_moderate);
        if (uvIndex < 8) return context.getString(R.string.uv_high);
        if (uvIndex < 11) return context.getString(R.string.uv_very_high);
        return context.getString(R.string.uv_extreme);
    }

    /**
     * The compass point, of sixteen, that the wind blows from.
     */
    public static String getWindDirection(double bearing, Context context) {
        String[] points = context.getResources().getStringArray(R.array.compass_points);
        // The bearing is first brought into 0–360, so −10 becomes 350. Dividing by 22.5 and
        // rounding gives 16 for 350, and "% points.length" wraps that back to the first point.
        return points[(int) Math.round(((bearing % 360) + 360) % 360 / 22.5) % points.length];
    }

    private static int getMoonPhaseIndex(double moonPhase) {
        // Example: 0.95 × 8 = 7.6 rounds to 8, and "% 8" wraps it to 0, so a phase near 1 counts
        // as new moon again.
        return (int) Math.round(moonPhase * 8) % 8;
    }

    public static String getMoonPhaseText(double moonPhase, Context context) {
        // Uses the same index as the icon, so text and picture always agree.
        return context.getResources().getStringArray(R.array.moon_phases)[getMoonPhaseIndex(moonPhase)];
    }

    public static int getMoonPhaseIcon(double moonPhase) {
        return MOON_PHASE_ICONS[getMoonPhaseIndex(moonPhase)];
    }

    /**
     * Dark Sky names no type when nothing falls: rain is the default.
     */
    public static String getPrecipTypeText(Context context, String precipType) {
        // Comparing on the literal means a null type falls through to rain instead of throwing.
        if ("snow".equals(precipType)) return context.getString(R.string.precip_snow);
        if ("sleet".equals(precipType)) return context.getString(R.string.precip_sleet);
        return context.getString(R.string.precip_rain);
    }

    public static int getWeatherIcon(String icon, String summary) {
        // A summary mentioning thunder wins over any icon name.
        if (summary != null && summary.toLowerCase().contains("thunder")) return R.drawable.ic_thunderstorm;
        // A null icon and any unrecognised icon name both get the same fallback picture.
        if (icon == null) return R.drawable.ic_cloudy_max;
        switch (icon) {
            case "clear-day":
                return R.drawable.ic_clear_day;
            case "clear-night":
                return R.drawable.ic_clear_night;
            case "rain":
                return R.drawable.ic_rain;
            case "snow":
                return R.drawable.ic_snow;
            case "sleet":
                return R.drawable.ic_sleet;
            case "wind":
                return R.drawable.ic_wind;
            case "fog":
                return R.drawable.ic_fog;
            case "cloudy":
                return R.drawable.ic_cloudy;
            case "partly-cloudy-day":
                return R.drawable.ic_partly_cloudy_day;
            case "partly-cloudy-night":
                return R.drawable.ic_partly_cloudy_night;
            default:
                return R.drawable.ic_cloudy_max;
        }
    }

    /**
     * Summaries come in English, which is the app's language.
     */
    public static String getSummaryText(String summary, Context context) {
        // A null summary becomes an empty string, so callers can set it on a TextView directly.
        return summary == null ? "" : summary;
    }

    /**
     * The weekday of a time in seconds, at the given place.
     */
    public static String getDateText(long timeSeconds, String timezone, Context context) {
        // Example: a time of 0 seconds in UTC gives "Thursday".
        return DateUtils.formatWithPattern(timeSeconds * 1000L, getTimezoneOffset(timezone), "EEEE");
    }

    /**
     * How far the timezone is ahead of UTC now, in milliseconds.
     */
    public static int getTimezoneOffset(String timezone) {
        // A null timezone means no offset, as in UTC.
        if (timezone == null) return 0;
        // The offset is taken at the current instant, so daylight saving is included as of now,
        // not as of the time being formatted. TimeZone treats unknown ids as GMT, which also gives
        // 0.
        return TimeZone.getTimeZone(timezone).getOffset(System.currentTimeMillis());
    }

    public static String getRadarUrl(Context context, double latitude, double longitude) {
        // Locale.US keeps a dot as the decimal separator in the coordinates, whatever the device
        // language.
        return String.format(Locale.US, context.getString(R.string.radar_url), latitude, longitude);
    }

    /**
     * Opens this app's store page; the rate buttons are not offered again.
     */
    public static void rateApp(Context context) {
        // The store page URL resource is filled in with this app's package name.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.store_page_url, context.getPackageName())));
        context.startActivity(intent);
        // The flags are set only after startActivity returns, so a failed launch leaves them
        // unchanged.
        HomeFlags.isRated = true;
        HomeFlags.hideRateButton = true;
    }
}
