/*
 * Binds forecast hours to rows showing the time, temperature, summary and icon. The timezone, moon
 * phase and row height are kept in the adapter and read when a row binds or is tapped, not stored
 * per row. The clock format is read from AppPreferences on every bind. A tap opens the shared
 * detail dialog for that hour.
 */
package com.gartevia.weatherforecast3.ui.home.tabhourly.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.data.AppPreferences;
import com.gartevia.weatherforecast3.ui.base.adapter.BaseRecyclerAdapter;
import com.gartevia.weatherforecast3.ui.base.adapter.holder.BaseViewHolder;
import com.gartevia.weatherforecast3.ui.home.tabhourly.WeatherDetailDialog;
import com.gartevia.weatherforecast3.utils.DateUtils;
import com.gartevia.weatherforecast3.utils.WeatherUtils;
import com.tohsoft.weathersdk.models.weather.DataHour;

import java.util.List;

/**
 * Rows of hours in the address's timezone; a tap opens the hour's detail dialog.
 */
public class HourlyAdapter extends BaseRecyclerAdapter<DataHour> {
    /**
     * One dialog helper for all rows, so taps on different rows use the same instance.
     */
    private final WeatherDetailDialog detailDialog = new WeatherDetailDialog();
    /**
     * These three fields start as null, 0.0 and 0. Set them before the data is bound, because rows
     * already bound keep the timezone and height they were drawn with.
     */
    private String timezone;
    private double moonPhase;
    private int dailyHeight;

    public HourlyAdapter(Context context, List<DataHour> list) {
        super(context, list);
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setMoonPhase(double moonPhase) {
        this.moonPhase = moonPhase;
    }

    /**
     * The minimum height of a row, in pixels.
     */
    public void setDailyHeight(int dailyHeight) {
        this.dailyHeight = dailyHeight;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_hourly;
    }

    @Override
    public BaseViewHolder createBaseViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(context, inflateView(viewGroup, viewType));
    }

    class ViewHolder extends BaseViewHolder {
        private final TextView tvHour;
        private final TextView tvTemperature;
        private final TextView tvSummary;
        private final ImageView ivWeather;

        ViewHolder(Context context, View itemView) {
            // A null BaseView is passed, so taps are handled by the click listener set in bind
            // rather than by a screen.
            super(context, itemView, HourlyAdapter.this, null);
            tvHour = itemView.findViewById(R.id.tv_hour);
            tvTemperature = itemView.findViewById(R.id.tv_hour_temperature);
            tvSummary = itemView.findViewById(R.id.tv_hour_summary);
            ivWeather = itemView.findViewById(R.id.iv_hour_weather);
        }

        @Override
        public void bind(Object object) {
            DataHour hour = (DataHour) object;
            // "hh:mm a" adds the AM/PM marker to a 12-hour clock, and "HH:mm" is the 24-hour form.
            // Because the preference is read per bind, a change shows on rows as they rebind.
            String pattern = AppPreferences.getInstance().isTwelveHourFormat() ? "hh:mm a" : "HH:mm";
            // Multiplying by 1000L turns the hour's time into milliseconds in long arithmetic, so
            // large values cannot overflow int. Example: a time of 1,600,000,000 becomes
            // 1,600,000,000,000.
            tvHour.setText(DateUtils.formatWithPattern(hour.getTime() * 1000L, WeatherUtils.getTimezoneOffset(timezone), pattern));
            tvTemperature.setText(WeatherUtils.formatTemperature(hour.getTemperature()));
            tvSummary.setText(WeatherUtils.getSummaryText(hour.getSummary(), context));
            ivWeather.setImageResource(WeatherUtils.getWeatherIcon(hour.getIcon(), hour.getSummary()));
            // With the default dailyHeight of 0, rows set no minimum height.
            itemView.setMinimumHeight(dailyHeight);
            // The lambda reads timezone and moonPhase when the row is tapped, not when it is
            // bound, so the dialog gets the latest values set on the adapter.
            itemView.setOnClickListener(v -> detailDialog.showHourlyItemDialog(v.getContext(), null, hour, timezone, moonPhase));
        }
    }
}
