/*
 * Looks up the tv_text TextView and radio_button RadioButton in an inflated row and assigns them
 * to the holder's tvText and cbSelect fields. unbind nulls both and clears the target, so a second
 * unbind throws IllegalStateException.
 */
package com.gartevia.weatherforecast3.ui.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devytools.live.weather.radar.R;

public class RadioSelectAdapter$RadioSelectViewHolder_ViewBinding implements Unbinder {
    private RadioSelectAdapter.RadioSelectViewHolder target;

    public RadioSelectAdapter$RadioSelectViewHolder_ViewBinding(RadioSelectAdapter.RadioSelectViewHolder target, View source) {
        this.target = target;

        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        // Each lookup fails if the row lacks the id or the view there is of another type.
        target.cbSelect = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'cbSelect'", RadioButton.class);
    }

    @Override
    public void unbind() {
        RadioSelectAdapter.RadioSelectViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvText = null;
        target.cbSelect = null;
    }
}
