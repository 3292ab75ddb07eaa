/*
 * Launches the main screen with addresses seeded in the SDK and the local weather server running,
 * then checks its tabs, its drawer list and the pages behind each tab. start waits for two
 * requests, matching the two addresses each test saves, and page finds the fragment of a tab
 * through PAGES. Tests that change static flags rely on tearDown to put them back.
 */
package com.gartevia.weatherforecast3.ui.home.main;

import static com.gartevia.weatherforecast3.TestWeather.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.AppConfig;
import com.gartevia.weatherforecast3.TestWeather;
import com.gartevia.weatherforecast3.data.AppPreferences;
import com.gartevia.weatherforecast3.ui.home.main.pager.HomePagerAdapter;
import com.gartevia.weatherforecast3.ui.home.tabdaily.DailyFragment;
import com.gartevia.weatherforecast3.ui.home.tabhourly.HourlyFragment;
import com.gartevia.weatherforecast3.ui.home.tabnow.NowFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    private MainActivity start(TestWeather server) throws Exception {
        activity = Robolectric.setupActivity(MainActivity.class);
        // Both tests save two addresses, so two logged requests mean each of them was fetched.
        TestWeather.idleUntil(() -> server.paths.size() == 2);
        TestWeather.idle();
        return activity;
    }

    private static final Class<?>[] PAGES = {NowFragment.class, HourlyFragment.class, DailyFragment.class};

    /**
     * Returns the view of the attached fragment whose class is PAGES[page]; Optional.get throws if
     * no such fragment is attached.
     */
    private View page(int page) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass() == PAGES[page]).findFirst().get().getView();
    }

    /**
     * An explicit measure and layout at 480 wide and the given height bind enough rows for holder
     * lookups and scrolling.
     */
    private static RecyclerView laidOut(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
        return list;
    }

    @After
    public void tearDown() throws Exception {
        // Static settings outlive a test, so the radar flag and the adapter's private static
        // pageCount, set back to 3 by reflection, are reset before the next test.
        AppConfig.hasRadarTab = false;
        Field pageCount = HomePagerAdapter.class.getDeclaredField("pageCount");
        pageCount.setAccessible(true);
        pageCount.set(null, 3);
    }

    @Test
    public void startsWithTabsDrawerAndCurrentWeather() throws Exception {
        TestWeather.clearAddresses();
        TestWeather.saveAddress(21, "Bangkok", false);
        TestWeather.saveAddress(22, "Chiang Mai", false);
        try (TestWeather server = new TestWeather()) {
            start(server);
            TabLayout tabs = activity.findViewById(R.id.tab_layout);
            assertEquals(3, tabs.getTabCount());
            assertEquals("Now", tabs.getTabAt(0).getText().toString());
            assertEquals("Daily", tabs.getTabAt(2).getText().toString());
            assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_address)).getAdapter().getItemCount());
            assertEquals("25°", ((TextView) page(0).findViewById(R.id.tvTemperature)).getText().toString());

            // A second launch with an ADDRESS_ID extra of 22 must make that address the current
            // one in the preferences.
            Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("ADDRESS_ID", 22L)).setup();
            idle();
            assertEquals(22, AppPreferences.getInstance().getCurrentAddressId());

            // With the radar flag on, a fresh start shows four tabs with Radar first, while the
            // drawer's radar row is hidden.
            AppConfig.hasRadarTab = true;
            start(server);
            tabs = activity.findViewById(R.id.tab_layout);
            assertEquals(4, tabs.getTabCount());
            assertEquals("Radar", tabs.getTabAt(0).getText().toString());
            assertEquals(View.GONE, activity.findViewById(R.id.rll_weather_radar).getVisibility());
        }
    }

    @Test
    public void otherAddressDailyTabAndTabReselect() throws Exception {
        TestWeather.clearAddresses();
        TestWeather.saveAddress(31, "No weather", false);
        TestWeather.saveAddress(32, "Bangkok", true);
        try (TestWeather server = new TestWeather()) {
            // Every fetch fails, so only weather saved with an address can show; address 31 has
            // none and its current-weather block is hidden.
            server.status = 500;
            start(server);
            assertEquals(View.GONE, page(0).findViewById(R.id.lnl_currently).getVisibility());
            DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
            drawer.openDrawer(GravityCompat.START);
            idle();
            // Row 1 is Bangkok, saved with the forecast; clicking it closes the drawer and shows
            // its saved weather.
            laidOut(activity.findViewById(R.id.rv_address), 800).findViewHolderForAdapterPosition(1).itemView.performClick();
            idle();
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            assertEquals("25°", ((TextView) page(0).findViewById(R.id.tvTemperature)).getText().toString());
            RecyclerView hours = laidOut(page(1).findViewById(R.id.rvHour), 100);
            assertEquals(3, hours.getAdapter().getItemCount());
            // The root view of the daily page is itself the list, and clicking a day opens a
            // dialog.
            RecyclerView days = laidOut((RecyclerView) page(2), 800);
            assertEquals(2, days.getAdapter().getItemCount());
            days.findViewHolderForAdapterPosition(1).itemView.performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());

            TabLayout tabs = activity.findViewById(R.id.tab_layout);
            tabs.getTabAt(1).select();
            idle();
            hours.scrollBy(0, 80);
            laidOut(hours, 100);
            assertTrue(((LinearLayoutManager) hours.getLayoutManager()).findFirstVisibleItemPosition() > 0);
            // Selecting the tab that is already selected scrolls its hour list back to the first
            // row.
            tabs.getTabAt(1).select();
            laidOut(hours, 100);
            assertEquals(0, ((LinearLayoutManager) hours.getLayoutManager()).findFirstVisibleItemPosition());
        }
    }
}
