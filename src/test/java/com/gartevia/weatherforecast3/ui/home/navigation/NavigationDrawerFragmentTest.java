/*
 * Tests the navigation drawer fragment hosted in Host, a minimal MainScreen activity that records
 * address changes and counts refresh and drawer-close calls. open seeds four addresses with ids 11
 * to 14, starts a new host and attaches a new fragment, so each call rebuilds the screen while
 * preferences and static flags carry over. Clicks go through click, which idles the main looper so
 * posted work runs before the assertions; tearDown restores the full-version flag and drops the
 * EventBus subscription.
 */
package com.gartevia.weatherforecast3.ui.home.navigation;

import static com.gartevia.weatherforecast3.TestWeather.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.AppConfig;
import com.gartevia.weatherforecast3.TestWeather;
import com.gartevia.weatherforecast3.data.AppPreferences;
import com.gartevia.weatherforecast3.ui.home.main.HomeFlags;
import com.gartevia.weatherforecast3.ui.home.main.MainScreen;
import com.gartevia.weatherforecast3.ui.locations.manager.ManagerLocationsActivity;
import com.gartevia.weatherforecast3.ui.radar.RadarActivity;
import com.gartevia.weatherforecast3.ui.widget_guide.AppWidgetsGuideActivity;
import com.tohsoft.weathersdk.events.Event;
import com.tohsoft.weathersdk.models.Address;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerFragmentTest {
    /**
     * Implements MainScreen only to record what the fragment asks of it: each changed address in
     * order, and how often refresh and closeDrawer run.
     */
    public static class Host extends AppCompatActivity implements MainScreen {
        final List<Address> changed = new ArrayList<>();
        int refreshed, drawerClosed;

        @Override
        public void changeAddress(Address address, boolean forceChange) {
            changed.add(address);
        }

        @Override
        public void refresh() {
            refreshed++;
        }

        @Override
        public void closeDrawer() {
            drawerClosed++;
        }
    }

    private final List<Event> events = new ArrayList<>();
    private Host host;
    private NavigationDrawerFragment fragment;

    /**
     * Collects every Event posted on the default EventBus while this test instance is registered.
     */
    @Subscribe
    public void onEvent(Event event) {
        events.add(event);
    }

    private void open() throws Exception {
        TestWeather.clearAddresses();
        for (int id = 11; id <= 14; id++) TestWeather.saveAddress(id, "Place " + id, true);
        host = Robolectric.setupActivity(Host.class);
        fragment = new NavigationDrawerFragment();
        fragment.setMainScreen(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
    }

    private void click(int id) {
        host.findViewById(id).performClick();
        idle();
    }

    private RecyclerView addresses() {
        RecyclerView list = host.findViewById(R.id.rv_address);
        // A measure spec of 0 means UNSPECIFIED with no size, so the list takes the height its
        // rows need before the layout at 480 by 800.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    @After
    public void tearDown() {
        AppConfig.isFullVersion = false;
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Test
    public void listsThreeAddressesExpandsAndSelects() throws Exception {
        open();
        // Four addresses are saved but the collapsed list shows three, with the more row visible;
        // clicking it shows all four, turns the arrow 180 degrees and switches the label to less.
        assertEquals(3, addresses().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, host.findViewById(R.id.lnl_more).getVisibility());
        click(R.id.lnl_more);
        assertEquals(4, addresses().getAdapter().getItemCount());
        assertEquals(180f, host.findViewById(R.id.iv_more).getRotation(), 0);
        assertEquals(host.getString(R.string.txt_less), ((TextView) host.findViewById(R.id.tv_more)).getText().toString());
        click(R.id.lnl_more);
        assertEquals(3, addresses().getAdapter().getItemCount());
        assertEquals(host.getString(R.string.txt_more), ((TextView) host.findViewById(R.id.tv_more)).getText().toString());

        // Row 1 is id 12: picking it notifies the host and stores it as current, and the home row
        // then switches back to id 11.
        addresses().findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(12, host.changed.get(0).getId());
        assertEquals(12, AppPreferences.getInstance().getCurrentAddressId());
        click(R.id.lnl_home);
        assertEquals(11, host.changed.get(1).getId());
    }

    @Test
    public void togglesStorePreferences() throws Exception {
        AppPreferences.getInstance().setOngoingNotificationEnabled(true);
        AppPreferences.getInstance().setDarkMode(true);
        open();
        ToggleButton ongoing = host.findViewById(R.id.tg_notifi_ongoing);
        ToggleButton daily = host.findViewById(R.id.tg_daily_notification);
        // With ongoing notification on, the daily-notification toggle is enabled; turning ongoing
        // off disables it and clears the preference.
        assertTrue(ongoing.isChecked() && daily.isEnabled());
        assertTrue(((ToggleButton) host.findViewById(R.id.tg_dark_background)).isChecked());
        ongoing.performClick();
        assertFalse(AppPreferences.getInstance().isOngoingNotificationEnabled() || daily.isEnabled());
        ((ToggleButton) host.findViewById(R.id.tg_lock_screen)).performClick();
        ((ToggleButton) host.findViewById(R.id.tg_daily_weather_news)).performClick();
        assertTrue(AppPreferences.getInstance().isLockScreenEnabled() && AppPreferences.getInstance().isDailyWeatherNewsEnabled());
        ((ToggleButton) host.findViewById(R.id.tg_dark_background)).performClick();
        assertFalse(AppPreferences.getInstance().isDarkMode());
        // refreshed counts every refresh request since open, so this covers all the toggles
        // clicked above.
        assertEquals(1, host.refreshed);
    }

    @Test
    public void menuRowsCloseTheDrawerAndOpenTheirScreens() throws Exception {
        HomeFlags.isRated = false;
        open();
        ShadowActivity shadow = shadowOf(host);
        click(R.id.lnl_location);
        ShadowActivity.IntentForResult locations = shadow.getNextStartedActivityForResult();
        assertEquals(ManagerLocationsActivity.class.getName(), locations.intent.getComponent().getClassName());
        // The support library keeps the fragment's index in the upper 16 bits of a request code
        // started from a fragment, so only the low 16 bits are compared with 113.
        assertEquals(113, locations.requestCode & 0xffff);
        // A real locations activity over the same four saved addresses; its row 2, id 13, is fed
        // back to the fragment as the result for request 113.
        ManagerLocationsActivity manager = Robolectric.setupActivity(ManagerLocationsActivity.class);
        RecyclerView list = manager.findViewById(R.id.rv_locations);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent chosen = shadowOf(manager).getResultIntent();
        fragment.onActivityResult(113, Activity.RESULT_OK, chosen);
        assertEquals(13, host.changed.get(0).getId());

        // Two clicks 600 ms apart must still leave a single dialog fragment tagged dialog.
        for (int i = 0; i < 2; i++) {
            click(R.id.lnl_unit_settings);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        assertEquals(1, host.getSupportFragmentManager().getFragments().stream().filter(f -> "dialog".equals(f.getTag())).count());
        RecyclerView units = host.getSupportFragmentManager().findFragmentByTag("dialog").getView().findViewById(R.id.rv_temperature_unit);
        units.measure(0, 0);
        units.layout(0, 0, 480, 800);
        // Unit row 1 followed by Done must store Fahrenheit and ask the host for one refresh.
        units.findViewHolderForAdapterPosition(1).itemView.performClick();
        host.getSupportFragmentManager().findFragmentByTag("dialog").getView().findViewById(R.id.btn_done).performClick();
        assertTrue(AppPreferences.getInstance().isFahrenheit());
        assertEquals(1, host.refreshed);

        click(R.id.lnl_languages_settings);
        assertEquals(Settings.ACTION_LOCALE_SETTINGS, shadow.getNextStartedActivity().getAction());
        click(R.id.lnl_weather_widgets);
        assertEquals(AppWidgetsGuideActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Each row is paired by index with the action of the intent it starts: rate, more apps and
        // full version open a URL, while share and report go through a chooser.
        String[] actions = {Intent.ACTION_VIEW, Intent.ACTION_CHOOSER, Intent.ACTION_VIEW, Intent.ACTION_VIEW, Intent.ACTION_CHOOSER};
        int[] rows = {R.id.lnl_rate, R.id.lnl_share, R.id.lnl_more_app, R.id.lnl_get_full_version, R.id.lnl_report_problem};
        for (int i = 0; i < rows.length; i++) {
            click(rows[i]);
            assertEquals(actions[i], shadow.getNextStartedActivity().getAction());
        }
        // Once rate has been clicked, with HomeFlags.isRated cleared at the start of the test, its
        // row is hidden.
        assertEquals(View.GONE, host.findViewById(R.id.lnl_rate).getVisibility());

        click(R.id.rll_weather_radar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ShadowActivity.IntentForResult radar = shadow.getNextStartedActivityForResult();
        assertEquals(RadarActivity.class.getName(), radar.intent.getComponent().getClassName());
        // The radar screen gets the current address, 13 since the earlier result, and its result
        // address 14 is passed on to the host.
        assertEquals(13, radar.intent.getLongExtra("ADDRESS_ID", 0));
        assertEquals(888, radar.requestCode & 0xffff);
        fragment.onActivityResult(888, Activity.RESULT_OK, new Intent().putExtra("ADDRESS_ID", 14L));
        assertEquals(14, host.changed.get(1).getId());
        // drawerClosed has counted every close request since open, across all the rows clicked
        // above.
        assertEquals(12, host.drawerClosed);

        // With no active network the radar row shows the no-network toast.
        TestWeather.disableNetwork();
        click(R.id.rll_weather_radar);
        assertEquals(host.getString(R.string.network_not_found), ShadowToast.getTextOfLatestToast());

        // The flag is set before a fresh open so the new fragment builds its views with it.
        AppConfig.isFullVersion = true;
        open();
        assertEquals(View.GONE, host.findViewById(R.id.lnl_get_full_version).getVisibility());
    }

    @Test
    public void autoStartWarningAndDialogs() throws Exception {
        EventBus.getDefault().register(this);
        open();
        // With no auto-start activity resolvable, the warning row stays hidden and
        // HIDE_ICON_WARNING is the last event posted.
        fragment.updateAutoStartWarning();
        assertEquals(View.GONE, host.findViewById(R.id.rl_auto_start_manager).getVisibility());
        assertEquals("HIDE_ICON_WARNING", events.get(events.size() - 1).type.name());

        AppPreferences.getInstance().setOngoingNotificationEnabled(true);
        // Registering a resolvable auto-start activity for that component, with ongoing
        // notification on, makes the warning row appear, and clicking it opens a dialog.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.miui.securitycenter";
        info.activityInfo.name = "com.miui.permcenter.autostart.AutoStartManagementActivity";
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(
                new Intent().setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name)), info);
        fragment.updateAutoStartWarning();
        assertEquals(View.VISIBLE, host.findViewById(R.id.rl_auto_start_manager).getVisibility());
        click(R.id.rl_auto_start_manager);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        // After reopening, with the same preferences and resolvable activity, the row is expected
        // to be hidden while the last event posted is SHOW_ICON_WARNING.
        open();
        fragment.updateAutoStartWarning();
        assertEquals(View.GONE, host.findViewById(R.id.rl_auto_start_manager).getVisibility());
        assertEquals("SHOW_ICON_WARNING", events.get(events.size() - 1).type.name());

        // The info icon opens a dialog, and the version label shows the version string filled with
        // 1.0.
        click(R.id.iv_auto_start_info);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(host.getString(R.string.version, "1.0"), ((TextView) host.findViewById(R.id.tv_version)).getText().toString());
    }
}
