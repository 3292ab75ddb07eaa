/*
 * Shows the hours of the Now tab in fixed-width columns. Each row shows time, icon, temperature
 * and chance of rain. The row at selectedIndex gets a translucent white background. Column width
 * is chosen when the view holder is created, and the time pattern is read from AppPreferences on
 * each bind.
 */
package com.gartevia.weatherforecast3.ui.home.tabnow.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.data.AppPreferences;
import com.gartevia.weatherforecast3.ui.base.adapter.BaseRecyclerAdapter;
import com.gartevia.weatherforecast3.ui.base.adapter.holder.BaseViewHolder;
import com.gartevia.weatherforecast3.ui.home.tabnow.NowFragment;
import com.gartevia.weatherforecast3.utils.DateUtils;
import com.gartevia.weatherforecast3.utils.WeatherUtils;
import com.tohsoft.weathersdk.models.weather.DataHour;
import com.utils.NetworkUtils;

import java.util.List;

/**
 * The hours of the Now tab, side by side, with the current hour marked.
 */
public class WeatherHourlyAdapter extends BaseRecyclerAdapter<DataHour> {
    /**
     * Index of the highlighted row. It is 0 until setSelectedIndex is called.
     */
    private int selectedIndex;
    private String timezone;

    public WeatherHourlyAdapter(Context context, List<DataHour> list) {
        super(context, list);
    }

    /**
     * Does not redraw rows; rows bound afterwards use the new timezone.
     */
    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    /**
     * Redraws all rows so the old highlight is cleared and the new one drawn.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_forecast;
    }

    @Override
    public BaseViewHolder createBaseViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflateView(viewGroup, viewType);
        // The wide layout uses NowFragment's item width, and the narrow one uses 50 dp. The choice
        // is fixed per view holder, so a changed preference affects only holders created
        // afterwards.
        int widthDp = AppPreferences.getInstance().isWideHourlyLayout() ? NowFragment.itemWidthDp : 50;
        view.getLayoutParams().width = NetworkUtils.dpToPx(viewGroup.getContext(), widthDp);
        return new ViewHolder(context, view);
    }

    class ViewHolder extends BaseViewHolder {
        ViewHolder(Context context, View itemView) {
            super(context, itemView, WeatherHourlyAdapter.this, null);
        }

        @Override
        public void bind(Object object) {
            DataHour hour = (DataHour) object;
            // Example: 15:00 shows as "3 PM" in 12-hour mode and as "15:00" otherwise.
            String pattern = AppPreferences.getInstance().isTwelveHourFormat() ? "h a" : "HH:mm";
            ((TextView) itemView.findViewById(R.id.tv_title)).setText(DateUtils.formatWithPattern(hour.getTime() * 1000L, WeatherUtils.getTimezoneOffset(timezone), pattern));
            ((ImageView) itemView.findViewById(R.id.iv_icon)).setImageResource(WeatherUtils.getWeatherIcon(hour.getIcon(), hour.getSummary()));
            ((TextView) itemView.findViewById(R.id.tv_value)).setText(WeatherUtils.formatTemperature(hour.getTemperature()));
            ((TextView) itemView.findViewById(R.id.tv_value2)).setText(WeatherUtils.formatProbability(hour.getPrecipProbability()));
            // The background is set on every bind, not only on the match, because recycled rows
            // would otherwise keep an old highlight.
            itemView.setBackgroundColor(getAdapterPosition() == selectedIndex ? 0x33FFFFFF : Color.TRANSPARENT);
        }
    }
}
