package com.gartevia.weatherforecast3.ui.base.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gartevia.weatherforecast3.ui.base.adapter.BaseRecyclerAdapter;

import butterknife.ButterKnife;

/**
 * A row whose @BindView fields ButterKnife fills from the item view; with a BaseView, a tap on the
 * row goes to it.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    protected Context context;

    public BaseViewHolder(Context context, View itemView, BaseRecyclerAdapter adapter, BaseRecyclerAdapter.BaseView baseView) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
        if (baseView != null) itemView.setOnClickListener(v -> baseView.onItemClick(v, getAdapterPosition()));
    }

    public abstract void bind(Object object);
}
