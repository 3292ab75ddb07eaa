/*
 * Lets the user pick the opacity of widget backgrounds with a seek bar, shows the choice live on a
 * preview image, and saves it only when Apply is pressed. WidgetSettings stores the value as a
 * fraction while the seek bar holds whole percent, so the value is multiplied by 100 on the way in
 * and divided by 100 on the way out. Applying also refreshes the widgets and shows a confirmation
 * toast.
 */
package com.gartevia.weatherforecast3.ui.widget_guide;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.utils.NetworkUtils;
import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.utils.WeatherUtils;
import com.gartevia.weatherforecast3.ui.widgets.WidgetSettings;

public class ChangeOpacityFragment extends Fragment {
    Unbinder unbinder;

    @BindView(R.id.seek_bar_opacity)
    AppCompatSeekBar seekBarOpacity;
    @BindView(R.id.iv_background_preview)
    ImageView ivBackgroundPreview;

    /**
     * Captured in onCreate; used by the settings reads in onCreateView and by onApply.
     */
    private Context context;

    public static ChangeOpacityFragment newInstance() {
        Bundle args = new Bundle();

        ChangeOpacityFragment fragment = new ChangeOpacityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_change_widget_opacity, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // The stored opacity is a fraction and the seek bar works in percent: 0.6 shows as 60. It
        // rounds to the nearest percent, so 0.257 becomes 26.
        seekBarOpacity.setProgress(Math.round(WidgetSettings.getTransparentOpacity(context) * 100f));
        // The preview starts from the stored fraction, not from the rounded progress.
        ivBackgroundPreview.setAlpha(WidgetSettings.getTransparentOpacity(context));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        seekBarOpacity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The bar is read here rather than the progress argument, and both hold the same
                // percent: 45 becomes alpha 0.45. fromUser is ignored, so changes made in code
                // also update the preview.
                ivBackgroundPreview.setAlpha(seekBarOpacity.getProgress() / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @OnClick(R.id.btn_apply)
    void onApply() {
        // Saves the rounded percent, so a stored 0.257 shown as 26 is written back as 0.26 even if
        // the bar was never moved.
        WidgetSettings.setTransparentOpacity(context, seekBarOpacity.getProgress() / 100f);
        // Runs after the save so the refreshed widgets can pick up the new opacity.
        WeatherUtils.refreshWidgets(context);
        NetworkUtils.showToast(context, context.getString(R.string.msg_set_opacity_successfully));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.rl_container)
    void fakeClick() {
        // Do nothing
    }
}
