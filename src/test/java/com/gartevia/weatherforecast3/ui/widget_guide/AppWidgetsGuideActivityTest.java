/*
 * Robolectric tests for AppWidgetsGuideActivity. The first test walks a four-page ViewPager guide
 * whose next button advances the pages and, from the last one, replaces the guide with an opacity
 * screen. The second test seeds WidgetSettings with 0.53 before the activity starts. It checks
 * that the seek bar and preview start from that value and that the preview follows the seek bar at
 * once. The stored value changes only on apply, which also sends a widget update broadcast and
 * shows a toast.
 */
package com.gartevia.weatherforecast3.ui.widget_guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.ui.widgets.WidgetSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppWidgetsGuideActivityTest {
    /**
     * Runs queued main-looper tasks, such as the page change posted after a next-button click,
     * before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Works only for drawables built from a resource, since Robolectric's shadow records the id
     * they were created from.
     */
    private static int resIdOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void guidePagesAndNextButton() {
        AppWidgetsGuideActivity activity = Robolectric.setupActivity(AppWidgetsGuideActivity.class);
        // The pages must come back when the guide's view is rebuilt while the activity lives on.
        Fragment guide = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // commitNow on both steps makes the view teardown and rebuild finish before the lookups
        // below, so pager is the rebuilt view, not the discarded one.
        activity.getSupportFragmentManager().beginTransaction().detach(guide).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(guide).commitNow();
        ViewPager pager = activity.findViewById(R.id.pager_widget_guide);
        TextView next = activity.findViewById(R.id.tv_next_guide);
        ImageView nextIcon = activity.findViewById(R.id.iv_next_guide);
        assertEquals(4, pager.getAdapter().getCount());
        int[] images = {R.drawable.guide_step_0, R.drawable.guide_step_1, R.drawable.guide_step_2, R.drawable.guide_step_3};
        int[] texts = {R.string.lbl_guide_app_widgets_step_0, R.string.lbl_guide_app_widgets_step_1,
                R.string.lbl_guide_app_widgets_step_2, R.string.lbl_guide_app_widgets_step_3};
        for (int page = 0; page < 4; page++) {
            assertEquals(page, pager.getCurrentItem());
            // FragmentPagerAdapter tags its pages "android:switcher:" plus the pager id and
            // position, and the pages live in the guide fragment's child manager.
            Fragment item = guide.getChildFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager_widget_guide + ":" + page);
            // Shows each page's view is attached to the rebuilt pager rather than left on a stale
            // one.
            assertSame(pager, item.getView().getParent());
            TextView description = item.getView().findViewById(R.id.tv_step_description);
            assertEquals(activity.getString(texts[page]), description.getText().toString());
            assertEquals(images[page], resIdOf(item.getView().findViewById(R.id.iv_step_of_guide)));
            // Only page 3 shows the got-it label and check icon; the earlier pages show next and a
            // right arrow.
            boolean last = page == 3;
            assertEquals(activity.getString(last ? R.string.lbl_ok_got_it : R.string.lbl_next), next.getText().toString());
            assertEquals(last ? R.drawable.ic_check_black_24dp : R.drawable.ic_arrow_right_black_24dp, resIdOf(nextIcon));
            if (!last) {
                activity.findViewById(R.id.ll_next_page).performClick();
                idle();
            }
        }
        // This fifth click, made on the last page, swaps the guide for the opacity screen, and the
        // activity keeps running until back is pressed.
        activity.findViewById(R.id.ll_next_page).performClick();
        idle();
        assertNull(activity.findViewById(R.id.pager_widget_guide));
        assertTrue(activity.findViewById(R.id.seek_bar_opacity).isShown());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void opacityPreviewAndApply() {
        WidgetSettings.setTransparentOpacity(RuntimeEnvironment.getApplication(), 0.53f);
        AppWidgetsGuideActivity activity = Robolectric.setupActivity(AppWidgetsGuideActivity.class);
        SeekBar seekBar = activity.findViewById(R.id.seek_bar_opacity);
        ImageView preview = activity.findViewById(R.id.iv_background_preview);
        // The stored 0.53 appears as progress 53 and alpha 0.53, so progress and alpha relate as
        // progress / 100.
        assertEquals(53, seekBar.getProgress());
        assertEquals(0.53f, preview.getAlpha(), 1e-6);

        // Progress 80 gives alpha 80 / 100 = 0.8 at once, while the stored opacity stays at 0.53
        // until apply.
        seekBar.setProgress(80);
        assertEquals(0.8f, preview.getAlpha(), 1e-6);
        assertEquals(0.53f, WidgetSettings.getTransparentOpacity(activity), 1e-6);

        activity.findViewById(R.id.btn_apply).performClick();
        assertEquals(0.8f, WidgetSettings.getTransparentOpacity(activity), 1e-6);
        // The first recorded broadcast is the widget update that apply sends after saving 0.8.
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE,
                shadowOf(activity.getApplication()).getBroadcastIntents().get(0).getAction());
        assertEquals(activity.getString(R.string.msg_set_opacity_successfully), ShadowToast.getTextOfLatestToast());
    }
}
