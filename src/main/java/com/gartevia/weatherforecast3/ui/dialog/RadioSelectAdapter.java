/*
 * Single-choice list adapter in which each row shows a string and a radio button. When a dialog
 * has been set, tapping a row or its radio button reports the choice to a ListCallbackSingleChoice
 * and dismisses the dialog. Without a dialog, a tap moves selectedPosition to that row and
 * refreshes the old and new rows, and getSelectedPosition lets the owner read the choice later.
 */
package com.gartevia.weatherforecast3.ui.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.ui.base.adapter.BaseRecyclerAdapter;
import com.gartevia.weatherforecast3.ui.base.adapter.holder.BaseViewHolder;

import java.util.List;

public class RadioSelectAdapter extends BaseRecyclerAdapter {
	private MaterialDialog dialog;
	/**
	 * Starts at the constructor value and is changed only by the radio button's listener, and only
	 * when no dialog is set.
	 */
	private int    selectedPosition;
	private MaterialDialog.ListCallbackSingleChoice listCallback;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return newViewHolder(viewGroup, viewType);
	}

	@Override
	public BaseViewHolder createBaseViewHolder(ViewGroup viewGroup, int viewType) {
		return newViewHolder(viewGroup, viewType);
	}

	public void setDialog(MaterialDialog dialog) {
		this.dialog = dialog;
	}

	public RadioSelectAdapter(Context context, List<String> list, int selectedPosition, MaterialDialog.ListCallbackSingleChoice listCallback) {
		super(context, list);
		this.selectedPosition = selectedPosition;
		this.listCallback = listCallback;
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public RadioSelectViewHolder newViewHolder(ViewGroup viewGroup, int viewType) {
		return new RadioSelectViewHolder(context, inflateView(viewGroup, viewType));
	}

	@Override
	protected int getLayoutResId(int viewType) {
		return R.layout.item_raido_select;
	}

	class RadioSelectViewHolder extends BaseViewHolder {
		@BindView(R.id.tv_text)
		TextView     tvText;

		@BindView(R.id.radio_button)
		RadioButton  cbSelect;

		RadioSelectViewHolder(Context context, View v) {
			super(context, v, null, null);
		}

		@Override
		public void bind(Object object) {
			bindItem((String) object);
		}

		public void bindItem(final String text) {
			tvText.setText(text);
			// The listener is removed before setChecked, so restoring the checked state of a
			// recycled holder does not fire the listener left over from its previous row.
			cbSelect.setOnCheckedChangeListener(null);
			// A row is checked only when getAdapterPosition() equals selectedPosition. A value that matches no row,
			// such as -1, leaves every row unchecked.
			cbSelect.setChecked(getAdapterPosition() == selectedPosition);
			itemView.setOnClickListener(v -> {
				if (dialog != null) {
					// With a dialog, a row tap reports the choice and dismisses without touching
					// selectedPosition.
					if (listCallback != null) listCallback.onSelection(dialog, itemView, getAdapterPosition(), text);
					dialog.dismiss();
				} else {
					// With no dialog, toggling the radio button fires the checked listener set
					// below whatever the new state is, and that listener moves the selection to
					// this row.
					cbSelect.setChecked(!cbSelect.isChecked());
				}
			});

			cbSelect.setOnCheckedChangeListener((buttonView, selected) -> {
				if (dialog != null) {
					if (listCallback != null) listCallback.onSelection(dialog, itemView, getAdapterPosition(), text);
					dialog.dismiss();
				} else {
					// Without a dialog, move the selection here and refresh the old and new rows
					int prePos = selectedPosition;
					selectedPosition = getAdapterPosition();

					// Both positions go to notifyItemChanged(). Moving from 2 to 5 passes 2 then 5, and tapping
					// the current row passes the same position twice.
					RadioSelectAdapter.this.notifyItemChanged(prePos);
					RadioSelectAdapter.this.notifyItemChanged(selectedPosition);
				}
			});
		}
	}
}
