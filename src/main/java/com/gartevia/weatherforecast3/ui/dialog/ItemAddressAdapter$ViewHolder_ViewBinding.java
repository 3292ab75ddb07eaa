/*
 * Assigns the tv_text view from an inflated address row to the holder's tvText field and nulls it
 * again on unbind; findRequiredViewAsType fails if the row has no such TextView.
 */
package com.gartevia.weatherforecast3.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devytools.live.weather.radar.R;

public class ItemAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ItemAddressAdapter.ViewHolder target;

    public ItemAddressAdapter$ViewHolder_ViewBinding(ItemAddressAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    }

    @Override
    public void unbind() {
        ItemAddressAdapter.ViewHolder target = this.target;
        // target is cleared on the first unbind, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvText = null;
    }
}
