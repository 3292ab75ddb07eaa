/*
 * Looks up R.id.rvHour in the given root and stores it in the fragment, failing if the view is
 * missing. unbind clears it once, and a second unbind throws IllegalStateException.
 */
package com.gartevia.weatherforecast3.ui.home.tabhourly;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devytools.live.weather.radar.R;

public class HourlyFragment_ViewBinding implements Unbinder {
    private HourlyFragment target;

    public HourlyFragment_ViewBinding(HourlyFragment target, View source) {
        this.target = target;

        target.rvHour = Utils.findRequiredViewAsType(source, R.id.rvHour, "field 'rvHour'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HourlyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvHour = null;
    }
}
