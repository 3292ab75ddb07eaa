/*
 * Draws one vertical bar per day for the daily chart. Each BarChartItem brings its own low and
 * high together with the chart-wide extremes. bind turns those into top margin, bar height and
 * bottom margin that fill a fixed 80 dp column. Because every item carries the same extremes, the
 * bars line up on one temperature scale.
 */
package com.gartevia.weatherforecast3.ui.home.tabnow.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.models.BarChartItem;
import com.gartevia.weatherforecast3.ui.base.adapter.BaseRecyclerAdapter;
import com.gartevia.weatherforecast3.ui.base.adapter.holder.BaseViewHolder;
import com.utils.NetworkUtils;

import java.util.List;

/**
 * The daily chart: a bar a day from its lowest to its highest temperature, on one scale.
 */
public class ChartDailyAdapter extends BaseRecyclerAdapter<BarChartItem> {
    /**
     * Height in dp that the whole chartMin-to-chartMax range maps onto.
     */
    private static final int CHART_HEIGHT_DP = 80;

    public ChartDailyAdapter(Context context, List<BarChartItem> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_chart_daily;
    }

    @Override
    public BaseViewHolder createBaseViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(context, inflateView(viewGroup, viewType));
    }

    class ViewHolder extends BaseViewHolder {
        ViewHolder(Context context, View itemView) {
            super(context, itemView, ChartDailyAdapter.this, null);
        }

        @Override
        public void bind(Object object) {
            BarChartItem item = (BarChartItem) object;
            ((TextView) itemView.findViewById(R.id.tv_value)).setText(item.temperatureMax + "°");
            ((TextView) itemView.findViewById(R.id.tv_value2)).setText(item.temperatureMin + "°");
            // Worked example: chartMax 80 and chartMin 50 give about 2.67 dp per degree.
            // Math.max(1, …) keeps the divisor at least 1 when every day has the same extremes.
            float scale = (float) CHART_HEIGHT_DP / Math.max(1, item.chartMax - item.chartMin);
            View bar = itemView.findViewById(R.id.view_bar);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bar.getLayoutParams();
            // For a day of 70/60 on that scale, the top margin is round(10 × 2.67) = 27 dp and the
            // bottom margin is also 27 dp.
            params.topMargin = NetworkUtils.dpToPx(itemView.getContext(), Math.round((item.chartMax - item.temperatureMax) * scale));
            params.bottomMargin = NetworkUtils.dpToPx(itemView.getContext(), Math.round((item.temperatureMin - item.chartMin) * scale));
            // The bar height is at least 2 dp, so a day whose high equals its low still shows a
            // line.
            params.height = NetworkUtils.dpToPx(itemView.getContext(), Math.max(2, Math.round((item.temperatureMax - item.temperatureMin) * scale)));
            bar.setLayoutParams(params);
        }
    }
}
