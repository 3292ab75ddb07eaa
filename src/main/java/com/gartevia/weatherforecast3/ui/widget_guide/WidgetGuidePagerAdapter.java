/*
 * Builds one PagerWidgetGuideItem page per guide step in the given list.
 */
package com.gartevia.weatherforecast3.ui.widget_guide;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One PagerWidgetGuideItem per guide step.
 */
public class WidgetGuidePagerAdapter extends FragmentPagerAdapter {
    private List<WidgetGuide> guideSteps;

    public WidgetGuidePagerAdapter(FragmentManager fm, List<WidgetGuide> guideSteps) {
        super(fm);
        this.guideSteps = guideSteps;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for positions without a fragment yet, and reuses
        // existing ones.
        return PagerWidgetGuideItem.newInstance(guideSteps.get(position));
    }

    @Override
    public int getCount() {
        // The page count follows the list size.
        return guideSteps.size();
    }
}
