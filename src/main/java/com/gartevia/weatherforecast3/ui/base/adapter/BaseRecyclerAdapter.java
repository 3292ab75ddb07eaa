/*
 * Base for list adapters: subclasses name a row layout and build a BaseViewHolder, and binding
 * hands each holder its list item. onCreateViewHolder defers to createBaseViewHolder, and
 * onBindViewHolder relies on that to cast every holder to BaseViewHolder.
 */
package com.gartevia.weatherforecast3.ui.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartevia.weatherforecast3.ui.base.adapter.holder.BaseViewHolder;

import java.util.List;

/**
 * A list of items, each bound by the BaseViewHolder that createBaseViewHolder makes from the row
 * layout getLayoutResId names.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected List<T> list;

    /**
     * The row-click listener of the screens that show these lists.
     */
    public interface BaseView {
        void onItemClick(View view, int position);
    }

    public BaseRecyclerAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Takes the given list itself and asks RecyclerView to rebind every row; a null list shows no
     * rows.
     */
    public void setData(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return list;
    }

    protected View inflateView(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false: the parent supplies layout params, and RecyclerView adds the row
        // itself.
        return LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutResId(viewType), viewGroup, false);
    }

    protected abstract int getLayoutResId(int viewType);

    public abstract BaseViewHolder createBaseViewHolder(ViewGroup viewGroup, int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createBaseViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return list == null ? 0 : list.size();
    }
}
