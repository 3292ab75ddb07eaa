/*
 * Assigns the fragment's five view fields from the inflated layout by id, and
 * findRequiredViewAsType fails if any view is missing or of the wrong type. unbind nulls all five,
 * after which the fragment's own null checks, as in showLoading and showAddressAndTime, keep later
 * presenter callbacks from touching detached views.
 */
package com.gartevia.weatherforecast3.ui.home.hourly;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devytools.live.weather.radar.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class HourlyByTimeFragment_ViewBinding implements Unbinder {
    private HourlyByTimeFragment target;

    public HourlyByTimeFragment_ViewBinding(HourlyByTimeFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_hourly, "field 'toolbar'", Toolbar.class);
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_hourly_time, "field 'tvTime'", TextView.class);
        target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.material_progress_bar, "field 'materialProgressBar'", MaterialProgressBar.class);
        target.ivDarkBackground = Utils.findRequiredViewAsType(source, R.id.iv_dark_background, "field 'ivDarkBackground'", ImageView.class);
    }

    @Override
    public void unbind() {
        HourlyByTimeFragment target = this.target;
        // target is cleared first, so a repeated unbind throws instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvAddressName = null;
        target.tvTime = null;
        target.materialProgressBar = null;
        target.ivDarkBackground = null;
    }
}
