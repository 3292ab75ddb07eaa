/*
 * Builds and shows three detail popups: one for a single day or hour, one for the current
 * conditions with today's sunrise, sunset and moon phase, and a compact current-weather card. For
 * each kind, the layout is inflated once into a cached View and its child views are looked up into
 * fields. On every call those views are refilled, the cached View is detached from any earlier
 * parent, and it is shown in a new untitled Dialog stretched to full width and centred. Because
 * the views are reused, any field the current path does not set keeps the value from an earlier
 * call, and each cached view keeps the Context it was first inflated with. Units, icons and text
 * come from WeatherUtils and DateUtils, and the clock style and temperature unit come from
 * AppPreferences.
 */
package com.gartevia.weatherforecast3.ui.home.tabhourly;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.devytools.live.weather.radar.R;
import com.utility.ErrorLogger;
import com.gartevia.weatherforecast3.data.AppPreferences;
import com.gartevia.weatherforecast3.utils.DateUtils;
import com.gartevia.weatherforecast3.utils.WeatherUtils;
import com.tohsoft.weathersdk.models.weather.Currently;
import com.tohsoft.weathersdk.models.weather.DataDay;
import com.tohsoft.weathersdk.models.weather.DataHour;
import com.tohsoft.weathersdk.models.weather.WeatherEntity;

import java.text.DecimalFormat;

/**
 * Holds only the three cached views and their child references, so each instance keeps at most one
 * inflated copy of each layout.
 */
public class WeatherDetailDialog {

    //region detail
    private View itemView;
    /**
     * Filled by initItemDetailView from dialog_weather_detail_item. The day and hourly branches
     * each set an overlapping subset of these.
     */
    private TextView itemSummaryText,
            itemTimeText,
            itemDateText,
            itemHumidityText,//tvHumidity
            itemChanceOfRainText,
            itemPrecipitationText,
            itemWindSpeedText,
            itemWillChillText,
            itemDewPointText,
            itemCloudCoverText,
            itemPressureText,
            itemTemperatureText,
            itemMinTemperatureText,
            itemMaxTemperatureText,
            itemWindDirectionText,
            itemOzoneText,
            itemDayText,
            itemUvIndexText,
            itemMoonPhasesText,
            itemTemperatureTypeText;


    private ImageView itemWeatherIcon;
    /**
     * After a day or an hour is shown, one of these two layouts is visible and the other is gone:
     * the single temperature for an hour, min and max for a day.
     */
    private LinearLayout itemTemperatureLayout,//hiển thị temperature
            itemMinMaxTemperatureLayout;// hiển thị min/Max


    /**
     * Shared across calls. Each call replaces its click listener, so it dismisses the newest
     * Dialog.
     */
    private View itemCloseButton;
    /**
     * Must run once, right after inflation and before any setText, because every field stays null
     * until then. Some ids, such as tvHumidity, also appear in the other layouts, but each lookup
     * is scoped to the view passed in.
     */
    private void initItemDetailView(View view) {
        itemCloseButton = view.findViewById(R.id.iv_close_dialog);

        itemSummaryText = view.findViewById(R.id.tv_summary_item);
        itemTimeText = view.findViewById(R.id.tvTimeHour);
        itemDateText = view.findViewById(R.id.tvDateHourly);
        itemHumidityText = view.findViewById(R.id.tvHumidity);
        itemChanceOfRainText = view.findViewById(R.id.tv_chance_of_rain);
        itemPrecipitationText = view.findViewById(R.id.tvPrecipitation);
        itemWindSpeedText = view.findViewById(R.id.tvWidSpeed);
        itemWillChillText = view.findViewById(R.id.tvWillChill);
        itemDewPointText = view.findViewById(R.id.tvDewPoint);
        itemCloudCoverText = view.findViewById(R.id.tvCloudCover);
        itemPressureText = view.findViewById(R.id.tvPressure);
        itemWeatherIcon = view.findViewById(R.id.ivWeather);
        itemTemperatureText = view.findViewById(R.id.tvTemperature);
        itemMinTemperatureText = view.findViewById(R.id.tvMinTemperature);
        itemMaxTemperatureText = view.findViewById(R.id.tvMaxTemperature);
        itemWindDirectionText = view.findViewById(R.id.tvWindDrect);
        itemDayText = view.findViewById(R.id.tvDay);
        itemTemperatureTypeText = view.findViewById(R.id.tvTypeTemperature);
        itemTemperatureLayout = view.findViewById(R.id.llTemperature);
        itemMinMaxTemperatureLayout = view.findViewById(R.id.llMinMaxTemperature);
        itemOzoneText = view.findViewById(R.id.tv_ozone);
        itemUvIndexText = view.findViewById(R.id.tv_uv_index);
        itemMoonPhasesText = view.findViewById(R.id.tv_moon_phases);
    }

    /***
     * Dialog detail hourly and daily
     * @param mContext
     * @param timezone
     * @param hourly
     * @param day
     * @param moonPhases
     */
    public void showHourlyItemDialog(Context mContext, DataDay day, DataHour hourly, String timezone, double moonPhases) {
        // Computed before the branch. The hourly time and date use this offset, while the day
        // branch's date text is formatted from the timezone string itself.
        int timezoneOffset = WeatherUtils.getTimezoneOffset(timezone);
        // Inflated with a null parent so it can be handed to setContentView. Later calls reuse it
        // and only refill its contents.
        if (itemView == null) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.dialog_weather_detail_item, null);
            initItemDetailView(itemView);
        }
        // Keeps up to five decimals and drops trailing zeros, for example 0.1234567 prints as
        // 0.12346 and 2.0 as 2.
        DecimalFormat df = new DecimalFormat("#0.#####");
        // Fallback icon for when both day and hourly are null. In that case no text is refilled
        // and the dialog shows whatever the previous call left.
        int iconId = R.drawable.ic_cloudy_max;
        // A day takes priority when both a day and an hour are given.
        if (day != null) {
            itemDayText.setVisibility(View.VISIBLE);
            itemTemperatureLayout.setVisibility(View.GONE);
            itemMinMaxTemperatureLayout.setVisibility(View.VISIBLE);
            // For a day, itemWillChillText shows the maximum apparent temperature.
            itemWillChillText.setText(WeatherUtils.formatTemperature(day.getApparentTemperatureMax()));
            itemDewPointText.setText(WeatherUtils.formatTemperature(day.getDewPoint()));
            itemMaxTemperatureText.setText(WeatherUtils.formatTemperature(day.getTemperatureMax()));
            itemMinTemperatureText.setText(WeatherUtils.formatTemperature(day.getTemperatureMin()));
            itemPrecipitationText.setText(WeatherUtils.formatPrecipIntensity(mContext, day.getPrecipIntensity(), df));
            itemPressureText.setText(WeatherUtils.formatPressure(mContext, day.getPressure()));
            itemWindSpeedText.setText(WeatherUtils.formatWindSpeed(mContext, day.getWindSpeed()));
            // The cast truncates the number part while the level text gets the full double, for
            // example 6.8 shows as 6 followed by the level getUvIndexLevel gives for 6.8.
            String uvIndex = (int) day.getUvIndex() + " (" + WeatherUtils.getUvIndexLevel(mContext, day.getUvIndex()) + ")";
            itemUvIndexText.setText(uvIndex);
            // Cloud cover is treated as a fraction: 0.456 times 100 is 45.6, which rounds to 46
            // and shows as 46 %.
            itemCloudCoverText.setText(Math.round(day.getCloudCover() * 100) + " %");
            String date = WeatherUtils.getDateText(day.getTime(), timezone, mContext);
            itemSummaryText.setText(WeatherUtils.getSummaryText(day.getSummary(), mContext));
            // The day label stays visible but empty. The date and time slots carry the day's date
            // instead.
            itemDayText.setText("");
            itemDateText.setText(date);
            // getTime is multiplied by 1000L, treating it as seconds and turning it into
            // milliseconds in long arithmetic. The pattern is whatever
            // AppPreferences.getDateFormat returns when given MM/dd/yyyy.
            itemTimeText.setText(DateUtils.formatWithPattern(day.getTime() * 1000L, timezoneOffset, AppPreferences.getInstance().getDateFormat("MM/dd/yyyy")));
            itemHumidityText.setText(String.valueOf(Math.round(day.getHumidity() * 100.0)) + " %");
            itemTemperatureText.setVisibility(View.GONE);
            itemWindDirectionText.setText(WeatherUtils.getWindDirection(day.getWindBearing(), mContext));
            // The day uses its own moon phase, while the hourly branch uses the moonPhases
            // argument instead.
            itemMoonPhasesText.setText(WeatherUtils.getMoonPhaseText(day.getMoonPhase(), mContext));
            // Produces text shaped like (type) followed by the probability. trim removes any
            // spaces either helper adds at the ends.
            String chanceOfRain = "(" + WeatherUtils.getPrecipTypeText(mContext, day.getPrecipType()) + ")" + WeatherUtils.formatProbability(day.getPrecipProbability());
            itemChanceOfRainText.setText(chanceOfRain.trim());
            itemOzoneText.setText(day.getOzone() + " " + mContext.getString(R.string.unit_dobson));
            iconId = WeatherUtils.getWeatherIcon(day.getIcon(), day.getSummary());
        } else if (hourly != null) {
            itemDayText.setVisibility(View.GONE);
            itemTemperatureLayout.setVisibility(View.VISIBLE);
            itemMinMaxTemperatureLayout.setVisibility(View.GONE);
            itemWillChillText.setText(WeatherUtils.formatTemperature(hourly.getApparentTemperature()));
            itemDewPointText.setText(WeatherUtils.formatTemperature(hourly.getDewPoint()));
            itemTemperatureText.setText(WeatherUtils.formatTemperature(hourly.getTemperature()));
            // The unit letter is read from the preference on every call.
            if (AppPreferences.getInstance().isFahrenheit()) {
                itemTemperatureTypeText.setText("F");
            } else {
                itemTemperatureTypeText.setText("C");
            }
            itemPrecipitationText.setText(WeatherUtils.formatPrecipIntensity(mContext, hourly.getPrecipIntensity(), df));
            itemPressureText.setText(WeatherUtils.formatPressure(mContext, hourly.getPressure()));
            itemWindSpeedText.setText(WeatherUtils.formatWindSpeed(mContext, hourly.getWindSpeed()));
            String uvIndex = (int) hourly.getUvIndex() + " (" + WeatherUtils.getUvIndexLevel(mContext, hourly.getUvIndex()) + ")";
            itemUvIndexText.setText(uvIndex);
            // Uses HH:mm unless the twelve-hour preference is on, then hh:mm a, for example 15:05
            // shows as 03:05 PM in the twelve-hour form.
            if (!AppPreferences.getInstance().isTwelveHourFormat()) {
                itemTimeText.setText(DateUtils.formatWithPattern(hourly.getTime() * 1000L, timezoneOffset, "HH:mm"));
            } else {
                itemTimeText.setText(DateUtils.formatWithPattern(hourly.getTime() * 1000L, timezoneOffset, "hh:mm a"));
            }
            itemSummaryText.setText(WeatherUtils.getSummaryText(hourly.getSummary(), mContext));

            // Unlike the day branch, the hourly date is formatted from the numeric offset, not the
            // timezone string.
            itemDateText.setText(DateUtils.formatDate(mContext, hourly.getTime() * 1000L, timezoneOffset));

            itemCloudCoverText.setText(String.valueOf(Math.round(hourly.getCloudCover() * 100.0)) + " %");
            itemHumidityText.setText(String.valueOf(Math.round(hourly.getHumidity() * 100.0)) + " %");
            itemWindDirectionText.setText(WeatherUtils.getWindDirection(hourly.getWindBearing(), mContext));
            itemMoonPhasesText.setText(WeatherUtils.getMoonPhaseText(moonPhases, mContext));
            String chanceOfRain = "(" + WeatherUtils.getPrecipTypeText(mContext, hourly.getPrecipType()) + ")" + WeatherUtils.formatProbability(hourly.getPrecipProbability());
            itemChanceOfRainText.setText(chanceOfRain.trim());
            itemOzoneText.setText(hourly.getOzone() + " " + mContext.getString(R.string.unit_dobson));
            iconId = WeatherUtils.getWeatherIcon(hourly.getIcon(), hourly.getSummary());
        }

        // Set on every path: the chosen day or hour icon, or the fallback.
        itemWeatherIcon.setImageResource(iconId);
        // A View can have only one parent, so the cached view is detached from the previous
        // Dialog's content before setContentView, which would otherwise throw
        // IllegalStateException. removeAllViews empties that old parent entirely.
        if (itemView.getParent() != null) {
            ((ViewGroup) itemView.getParent()).removeAllViews();
        }
        // A new Dialog is made on each call, while the content view is shared between them.
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(itemView);
        dialog.show();
        // The window attributes are copied after show and only width, height and gravity are
        // overridden, so the other window settings stay as they were.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        // A failure while dismissing is logged instead of thrown out of the click handler.
        itemCloseButton.setOnClickListener(view -> {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                ErrorLogger.logException(e);
            }
        });
    }
    //endregion end item

    //region weather detail
    private View weatherDetailView;
    /**
     * Filled once by initWeatherDetailView from dialog_weather_detail.
     */
    private ImageView weatherDetailWeatherIcon,//ivWeatherHome
            weatherDetailCloseButton,
            weatherDetailMoonPhasesIcon;

    private TextView weatherDetailHumidityText,//tvHumidity
            weatherDetailChanceOfRainText,
            weatherDetailPrecipitationText,
            weatherDetailWillHomeText,//tvWillHome
            weatherDetailSunriseText,//tvSunrise
            weatherDetailDewPointText,
            weatherDetailCloudCoverText,
            weatherDetailUvIndexText,
            weatherDetailPressureText,
            weatherDetailSunsetText,
            weatherDetailMoonPhasesText;
    /**
     * Same run-once-before-filling rule as initItemDetailView, with every lookup scoped to this
     * layout.
     */
    private void initWeatherDetailView(View view) {
        weatherDetailHumidityText = view.findViewById(R.id.tvHumidity);
        weatherDetailChanceOfRainText = view.findViewById(R.id.tv_chance_of_rain);
        weatherDetailPrecipitationText = view.findViewById(R.id.tvPrecipitation);
        weatherDetailWillHomeText = view.findViewById(R.id.tvWillHome);
        weatherDetailSunriseText = view.findViewById(R.id.tvSunrise);
        weatherDetailDewPointText = view.findViewById(R.id.tvDewPoint);
        weatherDetailCloudCoverText = view.findViewById(R.id.tvCloudCover);
        weatherDetailUvIndexText = view.findViewById(R.id.tv_uv_index);
        weatherDetailPressureText = view.findViewById(R.id.tvPressure);
        weatherDetailSunsetText = view.findViewById(R.id.tvSunset);
        weatherDetailMoonPhasesText = view.findViewById(R.id.tv_moon_phases);
        weatherDetailWeatherIcon = view.findViewById(R.id.ivWeatherHome);
        weatherDetailMoonPhasesIcon = view.findViewById(R.id.iv_moon_phases);
        weatherDetailCloseButton = view.findViewById(R.id.iv_close_dialog);
    }


    /***
     * Dialog weather detail
     */
    public void showWeatherDetailDialog(Context mContext, final WeatherEntity weatherEntity, Currently currently, int timeZoneOffset) {
        // Inflation happens outside the try, so an inflation error reaches the caller, while every
        // step after it is caught and logged.
        if (weatherDetailView == null) {
            weatherDetailView = LayoutInflater.from(mContext).inflate(R.layout.dialog_weather_detail, null);
            initWeatherDetailView(weatherDetailView);
        }
        // A null currently, missing daily data or a missing view makes this block throw, and then
        // the dialog is not shown and only the log records it.
        try {
            if (weatherDetailView.getParent() != null) {
                ((ViewGroup) weatherDetailView.getParent()).removeAllViews();
            }
            int imgIcon = WeatherUtils.getWeatherIcon(currently.getIcon(), currently.getSummary());
            // Rounded percent with no space, unlike the item dialog, for example 0.3 gives 30%.
            weatherDetailCloudCoverText.setText(String.valueOf(Math.round(currently.getCloudCover() * 100)) + "%");
            weatherDetailWeatherIcon.setImageResource(imgIcon);
            weatherDetailHumidityText.setText(String.valueOf(Math.round(currently.getHumidity() * 100.0)) + "%");

            weatherDetailDewPointText.setText(WeatherUtils.formatTemperature(currently.getDewPoint()));


            // The apparent temperature goes through toTemperatureUnit and is printed as a bare
            // number, not through formatTemperature like the dew point above.
            weatherDetailWillHomeText.setText(String.valueOf(WeatherUtils.toTemperatureUnit(currently.getApparentTemperature())));

            // Six decimal places here against five in the item dialog, so 0.1234567 shows as
            // 0.123457 here.
            DecimalFormat df = new DecimalFormat("#0.######");
            weatherDetailPrecipitationText.setText(WeatherUtils.formatPrecipIntensity(mContext, currently.getPrecipIntensity(), df));
            weatherDetailPressureText.setText(WeatherUtils.formatPressure(mContext, currently.getPressure()));

            String uvIndex = (int) currently.getUvIndex() + " (" + WeatherUtils.getUvIndexLevel(mContext, currently.getUvIndex()) + ")";
            weatherDetailUvIndexText.setText(uvIndex);

            String chanceOfRain = "(" + WeatherUtils.getPrecipTypeText(mContext, currently.getPrecipType()) + ")" + WeatherUtils.formatProbability(currently.getPrecipProbability());
            // Not trimmed, unlike the item dialog.
            weatherDetailChanceOfRainText.setText(chanceOfRain);

            // Sunrise and sunset come from the first daily entry, so a null Daily or an empty data
            // list throws and is logged, and the dialog does not appear.
            if (!AppPreferences.getInstance().isTwelveHourFormat()) {
                weatherDetailSunriseText.setText(DateUtils.formatWithPattern(weatherEntity.getDaily().getData().get(0).getSunriseTime() * 1000L, timeZoneOffset, "HH:mm"));
                weatherDetailSunsetText.setText(DateUtils.formatWithPattern(weatherEntity.getDaily().getData().get(0).getSunsetTime() * 1000L, timeZoneOffset, "HH:mm"));
            } else {
                weatherDetailSunriseText.setText(DateUtils.formatWithPattern(weatherEntity.getDaily().getData().get(0).getSunriseTime() * 1000L, timeZoneOffset, "hh:mm a"));
                weatherDetailSunsetText.setText(DateUtils.formatWithPattern(weatherEntity.getDaily().getData().get(0).getSunsetTime() * 1000L, timeZoneOffset, "hh:mm a"));
            }

            // The text and the icon use the same first-day moon phase value.
            weatherDetailMoonPhasesText.setText(WeatherUtils.getMoonPhaseText(weatherEntity.getDaily().getData().get(0).getMoonPhase(), mContext));
            weatherDetailMoonPhasesIcon.setImageResource(WeatherUtils.getMoonPhaseIcon(weatherEntity.getDaily().getData().get(0).getMoonPhase()));


            // The Dialog is only created after every field is filled, so a failure earlier in the
            // try leaves nothing half-filled on screen.
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(weatherDetailView);
            dialog.show();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(lp);

            // Rebound on every call so the shared close button dismisses this Dialog, with dismiss
            // errors logged.
            weatherDetailCloseButton.setOnClickListener(view -> {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            });

        } catch (Exception e) {
            ErrorLogger.logException(e);
        }


    }
    //endregion end detail

    //region currently
    private View currentlyView;
    /**
     * Filled by initView from dialog_detail_currently.
     */
    private ImageView currentlySummaryIcon,
            currentlyCloseButton;

    private TextView currentlyDateText,//tvDate
            currentlyHourText,
            currentlyTemperatureText,
            currentlyTemperatureTypeText,
            currentlyMaxTemperatureText,
            currentlyMinTemperatureText,
            currentlyRainProbabilityText,
            currentlyWindText,
            currentlySummaryText;
    /**
     * Looks up views only in the currently layout, and must run before showCurrentlyDialog fills
     * them.
     */
    private void initView(View itemView) {

        this.currentlyDateText = itemView.findViewById(R.id.tvDate);
        this.currentlyHourText = itemView.findViewById(R.id.tvHour);
        this.currentlyTemperatureText = itemView.findViewById(R.id.tvTemperature);
        this.currentlyTemperatureTypeText = itemView.findViewById(R.id.tvTypeTemperature);
        this.currentlyMaxTemperatureText = itemView.findViewById(R.id.tvMaxTemperature);
        this.currentlyMinTemperatureText = itemView.findViewById(R.id.tvMinTemperature);
        this.currentlyRainProbabilityText = itemView.findViewById(R.id.tv_rain_probability);
        this.currentlyWindText = itemView.findViewById(R.id.tvWind);
        this.currentlySummaryText = itemView.findViewById(R.id.tvSummary);
        this.currentlySummaryIcon = itemView.findViewById(R.id.iv_summary);
        this.currentlyCloseButton = itemView.findViewById(R.id.iv_close_dialog);
    }


    /***
     * Dialog currently weather
     */

    public void showCurrentlyDialog(Context context, final Currently currentTemperature, int timeZoneOffset, DataDay dataDay) {
        // Same inflate-once pattern as the other two dialogs. Inflation sits outside the try, so
        // an inflation error reaches the caller.
        if (currentlyView == null) {
            currentlyView = LayoutInflater.from(context).inflate(R.layout.dialog_detail_currently, null);
            initView(currentlyView);
        }
        try {
            if (currentlyView.getParent() != null) {
                ((ViewGroup) currentlyView.getParent()).removeAllViews();
            }

            // The icon is chosen from the icon code plus the summary, the same rule the other two
            // dialogs use.
            int iconNotification = WeatherUtils.getWeatherIcon(currentTemperature.getIcon(), currentTemperature.getSummary());

            //region initView
            currentlySummaryIcon.setImageResource(iconNotification);
            // The date uses the reading's own timestamp, while the hour line below uses the device
            // clock.
            this.currentlyDateText.setText(DateUtils.formatDate(context, currentTemperature.getTime() * 1000L, timeZoneOffset));

            // Starts as the twelve-hour pattern and switches to HH:mm when that preference is off,
            // for example 21:40 local time shows as 21:40 or as 09:40 PM.
            String pattern = "hh:mm a";
            if (!AppPreferences.getInstance().isTwelveHourFormat()) {
                pattern = "HH:mm";
            }
            // currentTimeMillis is already in milliseconds, so there is no multiply by 1000. The
            // offset shifts it to the location's time.
            this.currentlyHourText.setText(DateUtils.formatWithPattern(System.currentTimeMillis(), timeZoneOffset, pattern));
            this.currentlySummaryText.setText(WeatherUtils.getSummaryText(currentTemperature.getSummary(), context));

            // Max and min come from dataDay and the current value from currentTemperature. A null
            // dataDay throws here, and the dialog is skipped after logging.
            this.currentlyMaxTemperatureText.setText(WeatherUtils.formatTemperature(dataDay.getTemperatureMax()));
            this.currentlyTemperatureText.setText(WeatherUtils.formatTemperature(currentTemperature.getTemperature()));
            this.currentlyMinTemperatureText.setText(WeatherUtils.formatTemperature(dataDay.getTemperatureMin()));

            if (AppPreferences.getInstance().isFahrenheit()) {
                this.currentlyTemperatureTypeText.setText("F");
            } else {
                this.currentlyTemperatureTypeText.setText("C");
            }

            String propability = "(" + WeatherUtils.getPrecipTypeText(context, currentTemperature.getPrecipType()) + ")" + WeatherUtils.formatProbability(currentTemperature.getPrecipProbability());
            this.currentlyRainProbabilityText.setText(propability);
            // Direction, then a space and the speed, are written into one TextView through setText
            // followed by append.
            this.currentlyWindText.setText(WeatherUtils.getWindDirection(currentTemperature.getWindBearing(), context));
            this.currentlyWindText.append(" " + WeatherUtils.formatWindSpeed(context, currentTemperature.getWindSpeed()));
            //endregion

            final Dialog dialog = new Dialog(context);
            // As in the other dialogs, the Dialog is built only after all text is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(currentlyView);
            dialog.show();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(lp);

            // Rebound on every call so the shared close button dismisses this Dialog, with dismiss
            // errors logged.
            currentlyCloseButton.setOnClickListener(view -> {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    ErrorLogger.logException(e);
                }
            });
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }

    }
    //endregion currently
}
