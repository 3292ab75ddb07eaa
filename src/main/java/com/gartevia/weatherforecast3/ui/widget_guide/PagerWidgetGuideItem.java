/*
 * Shows one guide step. The WidgetGuide given to newInstance travels in the arguments bundle and
 * is read back in onCreate. Once the views are bound, its description goes to the text view and
 * its drawable is loaded into the image with Glide. Keeping the step in the arguments lets a
 * recreated fragment show the same content.
 */
package com.gartevia.weatherforecast3.ui.widget_guide;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.utility.ErrorLogger;
import com.devytools.live.weather.radar.R;

public class PagerWidgetGuideItem extends Fragment {
    Unbinder unbinder;

    @BindView(R.id.tv_step_description)
    TextView tvStepDescription;
    @BindView(R.id.iv_step_of_guide)
    AppCompatImageView ivStepOfGuide;

    /**
     * Set in onCreate from the arguments; stays null if the fragment has no arguments.
     */
    private WidgetGuide guide;

    public static PagerWidgetGuideItem newInstance(WidgetGuide guide) {
        Bundle args = new Bundle();
        // This key must match the one read in onCreate.
        args.putParcelable("widgetGuide", guide);

        PagerWidgetGuideItem fragment = new PagerWidgetGuideItem();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            guide = getArguments().getParcelable("widgetGuide");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_widget_guide_item, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvStepDescription.setText(guide.description);
        loadImage(getContext(), guide.imageResId, ivStepOfGuide);
    }

    public void loadImage(Context context, int imageResId, ImageView imageView) {
        try {
            // The same drawable serves as the placeholder, the error image and the loaded image,
            // so the view shows the step picture whether or not the load completes. No animation
            // and immediate priority make the picture appear at once when the page is shown.
            RequestOptions options = new RequestOptions()
                    .dontAnimate()
                    .placeholder(imageResId)
                    .error(imageResId)
                    .priority(com.bumptech.glide.Priority.IMMEDIATE);
            Glide.with(context)
                    .load(imageResId)
                    .apply(options)
                    .into(imageView);
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
