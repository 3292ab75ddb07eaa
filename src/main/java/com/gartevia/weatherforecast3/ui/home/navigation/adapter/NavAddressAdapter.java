/*
 * Lists saved addresses in a RecyclerView, one TextView per address. Each row is set bold or
 * normal when it is bound, by comparing the address id with the current id in AppPreferences. The
 * screen's BaseView is handed to every view holder, and taps are routed through it.
 */
package com.gartevia.weatherforecast3.ui.home.navigation.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.data.AppPreferences;
import com.gartevia.weatherforecast3.ui.base.adapter.BaseRecyclerAdapter;
import com.gartevia.weatherforecast3.ui.base.adapter.holder.BaseViewHolder;
import com.tohsoft.weathersdk.models.Address;

import java.util.List;

/**
 * Saved addresses by name, the current one in bold; a tap goes to the screen's BaseView.
 */
public class NavAddressAdapter extends BaseRecyclerAdapter<Address> {
    private final BaseView baseView;

    public NavAddressAdapter(Context context, List<Address> list, BaseView baseView) {
        super(context, list);
        this.baseView = baseView;
    }

    /**
     * Appends at the end and notifies only that position: with three items already listed, the new
     * one is inserted at index 3.
     */
    public void addAddress(Address address) {
        list.add(address);
        notifyItemInserted(list.size() - 1);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_nav_address;
    }

    @Override
    public BaseViewHolder createBaseViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(context, inflateView(viewGroup, viewType));
    }

    class ViewHolder extends BaseViewHolder {
        ViewHolder(Context context, View itemView) {
            // The adapter and the screen's BaseView are passed to the base holder, which is how a
            // tap on the row reaches the screen.
            super(context, itemView, NavAddressAdapter.this, NavAddressAdapter.this.baseView);
        }

        @Override
        public void bind(Object object) {
            Address address = (Address) object;
            // The layout's root view is cast to a TextView, so item_nav_address must have a
            // TextView as its root.
            TextView name = (TextView) itemView;
            name.setText(address.getAddressName());
            // The current id is read on each bind, so rows already on screen keep their old weight
            // until they are bound again.
            boolean current = address.getId() == AppPreferences.getInstance().getCurrentAddressId();
            name.setTypeface(null, current ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
