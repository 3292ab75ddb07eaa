/*
 * Shows a list of address strings as rows and turns a tap on a row into a MaterialDialog
 * ListCallback selection. The owner builds the adapter with the list and callback, then passes the
 * dialog in through setDialog. Each row's click handler reads both fields only when tapped, so a
 * dialog set after the rows were bound is still used.
 */
package com.gartevia.weatherforecast3.ui.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.ui.base.adapter.BaseRecyclerAdapter;
import com.gartevia.weatherforecast3.ui.base.adapter.holder.BaseViewHolder;

import java.util.List;

public class ItemAddressAdapter extends BaseRecyclerAdapter {
	private MaterialDialog dialog;
	private MaterialDialog.ListCallback listCallback;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// Both creation methods delegate to newViewHolder, so they produce identical holders.
		return newViewHolder(viewGroup, viewType);
	}

	@Override
	public BaseViewHolder createBaseViewHolder(ViewGroup viewGroup, int viewType) {
		return newViewHolder(viewGroup, viewType);
	}

	public void setDialog(MaterialDialog dialog) {
		this.dialog = dialog;
	}

	public ItemAddressAdapter(Context context, List<String> list, MaterialDialog.ListCallback listCallback) {
		super(context, list);
		this.listCallback = listCallback;
	}

	public ViewHolder newViewHolder(ViewGroup viewGroup, int viewType) {
		return new ViewHolder(context, inflateView(viewGroup, viewType));
	}

	@Override
	protected int getLayoutResId(int viewType) {
		return R.layout.item_address_select;
	}

	protected ItemAddressAdapter() {
		super(null, null);
	}

	class ViewHolder extends BaseViewHolder {
		@BindView(R.id.tv_text)
		TextView tvText;

		ViewHolder(Context context, View v) {
			super(context, v, null, null);
		}

		@Override
		public void bind(Object object) {
			bindAddress((String) object);
		}

		public void bindAddress(final String addressName) {
			tvText.setText(addressName);
			// The lambda captures addressName from this bind, while getAdapterPosition() is read
			// at tap time and so reflects the row's current position.
			this.itemView.setOnClickListener(v -> {
				if (listCallback != null)
					listCallback.onSelection(dialog, itemView, getAdapterPosition(), addressName);
				// Dismissal runs after the callback, so the callback still receives the open
				// dialog.
				if (dialog != null) dialog.dismiss();
			});
		}
	}
}
