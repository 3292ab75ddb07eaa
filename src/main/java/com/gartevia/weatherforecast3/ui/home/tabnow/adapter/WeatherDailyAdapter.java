/*
 * Lists forecast days, showing each one's weekday, icon, high and low. Weekday names use the
 * place's timezone offset, and temperatures are converted by WeatherUtils, with the unit letter
 * appended. Row taps go through the base view holder to the BaseView passed in.
 */
package com.gartevia.weatherforecast3.ui.home.tabnow.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.ui.base.adapter.BaseRecyclerAdapter;
import com.gartevia.weatherforecast3.ui.base.adapter.holder.BaseViewHolder;
import com.gartevia.weatherforecast3.utils.DateUtils;
import com.gartevia.weatherforecast3.utils.WeatherUtils;
import com.tohsoft.weathersdk.models.weather.DataDay;

import java.util.List;

/**
 * Days with their highest and lowest temperature; a tap goes to the screen's BaseView.
 */
public class WeatherDailyAdapter extends BaseRecyclerAdapter<DataDay> {
    /**
     * Passed to every view holder, which forwards item clicks to it.
     */
    private final BaseView baseView;
    /**
     * Appended after the degree sign, e.g. "72°" plus "F" gives "72°F". It is empty until setUnit
     * is called.
     */
    private String unit = "";
    /**
     * A null timezone gives offset 0, so weekdays are computed in UTC.
     */
    private String timezone;

    public WeatherDailyAdapter(Context context, List<DataDay> list, BaseView baseView) {
        super(context, list);
        this.baseView = baseView;
    }

    /**
     * Rows are not redrawn here; only rows bound afterwards use the new timezone.
     */
    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    /**
     * Redraws every row so all temperatures show the new unit letter.
     */
    public void setUnit(String unit) {
        this.unit = unit;
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_forecast;
    }

    @Override
    public BaseViewHolder createBaseViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(context, inflateView(viewGroup, viewType));
    }

    class ViewHolder extends BaseViewHolder {
        ViewHolder(Context context, View itemView) {
            super(context, itemView, WeatherDailyAdapter.this, WeatherDailyAdapter.this.baseView);
        }

        @Override
        public void bind(Object object) {
            // "EEE" gives the short English weekday, such as "Mon", in the place's local date.
            DataDay day = (DataDay) object;
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(DateUtils.formatWithPattern(day.getTime() * 1000L, WeatherUtils.getTimezoneOffset(timezone), "EEE"));
            ((ImageView) itemView.findViewById(R.id.iv_icon)).setImageResource(WeatherUtils.getWeatherIcon(day.getIcon(), day.getSummary()));
            ((TextView) itemView.findViewById(R.id.tv_value)).setText(WeatherUtils.formatTemperature(day.getTemperatureMax()) + unit);
            ((TextView) itemView.findViewById(R.id.tv_value2)).setText(WeatherUtils.formatTemperature(day.getTemperatureMin()) + unit);
        }
    }
}
