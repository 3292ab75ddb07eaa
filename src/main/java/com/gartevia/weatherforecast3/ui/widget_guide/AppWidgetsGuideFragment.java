/*
 * Walks the user through a fixed sequence of guide pages in a ViewPager, with a circle indicator
 * and one button whose label and icon change on the last page. onViewCreated fills guideSteps and
 * gives the list to the pager adapter. A page-change listener then keeps the button in step with
 * the selected page. The view fields are usable only between binding in onCreateView and unbinding
 * in onDestroyView.
 */
package com.gartevia.weatherforecast3.ui.widget_guide;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.ui.customviews.CirclePageIndicatorLockScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Hiển thị hướng dẫn sử dụng widgets trên desktop
 */
public class AppWidgetsGuideFragment extends Fragment {
    private Unbinder unbinder;

    @BindView(R.id.pager_widget_guide)
    ViewPager pagerWidgetGuide;
    @BindView(R.id.circle_pager)
    CirclePageIndicatorLockScreen circlePager;
    @BindView(R.id.tv_next_guide)
    TextView tvNextGuide;
    @BindView(R.id.iv_next_guide)
    AppCompatImageView ivNextGuide;
    private WidgetGuidePagerAdapter pagerAdapter;
    /**
     * Shared by the adapter, updateNextButton and onNextGuide; its size decides which index counts
     * as the last page.
     */
    private List<WidgetGuide> guideSteps = new ArrayList<>();

    public static AppWidgetsGuideFragment newInstance() {
        Bundle args = new Bundle();

        AppWidgetsGuideFragment fragment = new AppWidgetsGuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_widget_guide, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        circlePager.setStrokeColor(Color.BLUE);
        circlePager.setFillColor(Color.BLUE);

        // The steps are built before the adapter is created because the adapter receives this
        // list.
        buildGuideSteps();
        pagerAdapter = new WidgetGuidePagerAdapter(getChildFragmentManager(), guideSteps);
        pagerWidgetGuide.setAdapter(pagerAdapter);
        circlePager.setViewPager(pagerWidgetGuide);
        // The listener is added after the adapter is set, so the starting page's button state is
        // set directly here.
        updateNextButton(0);

        pagerWidgetGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateNextButton(position);
            }
        });
    }

    private void buildGuideSteps() {
        // Cleared first so that a recreated view does not append a second set of steps to the list
        // this instance keeps.
        guideSteps.clear();
        guideSteps.add(new WidgetGuide(getString(R.string.lbl_guide_app_widgets_step_0), R.drawable.guide_step_0));
        guideSteps.add(new WidgetGuide(getString(R.string.lbl_guide_app_widgets_step_1), R.drawable.guide_step_1));
        guideSteps.add(new WidgetGuide(getString(R.string.lbl_guide_app_widgets_step_2), R.drawable.guide_step_2));
        guideSteps.add(new WidgetGuide(getString(R.string.lbl_guide_app_widgets_step_3), R.drawable.guide_step_3));
    }

    private void updateNextButton(int position) {
        // With four steps the last index is 3: position 3 shows the done label and a check icon,
        // and positions 0 to 2 show next and an arrow.
        if (position == guideSteps.size() - 1) {
            tvNextGuide.setText(getString(R.string.lbl_ok_got_it));
            ivNextGuide.setImageResource(R.drawable.ic_check_black_24dp);
        } else {
            tvNextGuide.setText(getString(R.string.lbl_next));
            ivNextGuide.setImageResource(R.drawable.ic_arrow_right_black_24dp);
        }
    }

    @OnClick(R.id.ll_next_page)
    void onNextGuide() {
        // On the last page the click leaves through the activity's back handling. Otherwise it
        // moves one page forward, which fires onPageSelected and updates the button.
        if (pagerWidgetGuide.getCurrentItem() == guideSteps.size() - 1) {
            getActivity().onBackPressed();
        } else {
            pagerWidgetGuide.setCurrentItem(pagerWidgetGuide.getCurrentItem() + 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views and removes the click listeners; a second unbind throws.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_container)
    void fakeClick() {
        // Do nothing
    }
}
