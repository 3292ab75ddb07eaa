/*
 * Robolectric tests for NowFragment hosted in a bare AppCompatActivity that also carries a
 * FrameLayout with the fragment_container id, where screens opened from the Now tab are placed. An
 * instance initializer builds the activity, attaches the fragment and sets address 3; because
 * JUnit makes a new test object per method, each test starts from that state. The tests cover the
 * current-weather fields, the hourly and daily lists and charts, and pull-to-refresh against
 * TestWeather's local server. They also cover taps that open dialogs, other screens, share and
 * rate intents, the radar web views, gift-ad load counting through the shared AdStore, and the
 * auto-start warning driven by EventBus events.
 */
package com.gartevia.weatherforecast3.ui.home.tabnow;

import static com.gartevia.weatherforecast3.TestWeather.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.TestWeather;
import com.gartevia.weatherforecast3.data.AppPreferences;
import com.gartevia.weatherforecast3.ui.home.hourly.HourlyByTimeFragment;
import com.gartevia.weatherforecast3.ui.radar.RadarActivity;
import com.gartevia.weatherforecast3.utils.AdStore;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.tohsoft.weathersdk.events.Event;
import com.tohsoft.weathersdk.events.EventType;
import com.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class NowFragmentTest {
    /**
     * The embed address that both the home radar preview and RadarActivity are expected to load
     * for address 3. Its lat and lon match the coordinates in the path the refresh test sees on
     * the server.
     */
    private static final String RADAR = "https://embed.windy.com/embed2.html?lat=13.750&lon=100.500&zoom=6&overlay=radar";
    private final AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
    private final NowFragment fragment = NowFragment.newInstance();

    {
        // Gives HourlyByTimeFragment somewhere to go when a daily row is tapped; the tap test
        // finds it again by this id.
        FrameLayout container = new FrameLayout(activity);
        container.setId(R.id.fragment_container);
        // The -1 sizes are MATCH_PARENT for width and height.
        activity.addContentView(container, new ViewGroup.LayoutParams(-1, -1));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Set after commitNow, so the fragment's views already exist when the address arrives.
        fragment.setAddress(TestWeather.saveAddress(3, "Bangkok", true));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idles after the click so that fragment transactions, dialogs and other posted work finish
     * before the caller asserts.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void showsCurrentWeatherListsAndCharts() {
        // A default zone far from Bangkok means the asserted times (05:13, 06:10, 17:40, 04:00)
        // only match if formatting uses the address's zone rather than the device's.
        // setDefault(null) near the end restores the system zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Phoenix"));
        idle();
        // expected and ids are parallel arrays compared pairwise by the loop below, so an entry
        // added to one needs its partner at the same index in the other.
        String[] expected = {"25°", "C", "22°", "30°", "Partly Cloudy", "Wednesday, 11/15/2023", "05:13", "74%", "42%",
                "Waxing crescent", "20°", "27°", "E", "16 km/h", "0.254 mm/h", "06:10", "17:40", "6 (High)", "1013 mb", "(Rain)40%"};
        int[] ids = {R.id.tvTemperature, R.id.tvTypeTemperature, R.id.tvMinTemperature, R.id.tvMaxTemperature, R.id.tvSummary,
                R.id.tvDate, R.id.tvHour, R.id.tvHumidity, R.id.tvCloudCover, R.id.tv_moon_phases, R.id.tvDewPoint, R.id.tvWillHome,
                R.id.tvWind, R.id.tv_wind_speed, R.id.tvPrecipitation, R.id.tvSunrise, R.id.tvSunset, R.id.tv_uv_index,
                R.id.tvPressure, R.id.tv_chance_of_rain};
        for (int i = 0; i < ids.length; i++) assertEquals(expected[i], text(ids[i]));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_detail_currently).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_detail_weather_detail).getVisibility());

        RecyclerView hourly = activity.findViewById(R.id.rvHour);
        assertEquals(3, hourly.getAdapter().getItemCount());
        assertEquals("04:00", ((TextView) hourly.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        // The hourly list's minimum width is the item count times one item's width in pixels, here
        // 3 × dpToPx(itemWidthDp).
        assertEquals(3 * NetworkUtils.dpToPx(activity, NowFragment.itemWidthDp), hourly.getMinimumWidth());
        LineChart chart = activity.findViewById(R.id.line_chart_hourly);
        // The chart holds one point per hourly row, three here, and the left axis bounds are the
        // exact values expected for this forecast.
        assertEquals(3, ((LineDataSet) chart.getData().getDataSetByIndex(0)).values.size());
        assertEquals(20f, chart.getAxisLeft().axisMinimum, 0);
        assertEquals(29f, chart.getAxisLeft().axisMaximum, 0);
        RecyclerView daily = activity.findViewById(R.id.rvDay);
        assertEquals(2, daily.getAdapter().getItemCount());
        // Daily rows show the maximum temperature with its unit letter and a short weekday name.
        assertEquals("30°C", ((TextView) daily.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_value)).getText().toString());
        assertEquals("Wed", ((TextView) daily.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        TimeZone.setDefault(null);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rvChartDaily)).getAdapter().getItemCount());

        // Address 4 is saved with false, and switching to it hides the currently block and the
        // radar group.
        fragment.setAddress(TestWeather.saveAddress(4, "No weather", false));
        assertEquals(View.GONE, activity.findViewById(R.id.lnl_currently).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fr_group_radar).getVisibility());
    }

    @Test
    public void pullToRefreshFetchesTheForecastAgain() throws Exception {
        // try-with-resources closes the test server even when an assertion fails. The server
        // returns body to the fragment's request and records each request path.
        try (TestWeather server = new TestWeather()) {
            // Raising the reading from 77 to 86 °F moves the expected display from 25° to 30°
            // Celsius ((86 − 32) × 5 / 9 = 30), so seeing 30° shows the refreshed response reached
            // the screen.
            server.body = TestWeather.JSON.replace("\"temperature\":77", "\"temperature\":86");
            fragment.onRefresh();
            // The refresh completes off the main thread, so the test keeps idling until the new
            // value appears instead of checking once.
            TestWeather.idleUntil(() -> text(R.id.tvTemperature).equals("30°"));
            assertEquals("30°", text(R.id.tvTemperature));
            // The first recorded request path carries the address's latitude and longitude.
            assertEquals("/13.75,100.5", server.paths.get(0));
        }
    }

    @Test
    public void tapsOpenScreensDialogsAndLinks() {
        // Idling lets the daily list lay out so that its rows can be found. Tapping the second row
        // then opens HourlyByTimeFragment with the address id in its arguments.
        idle();
        ((RecyclerView) activity.findViewById(R.id.rvDay)).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        HourlyByTimeFragment byTime = (HourlyByTimeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(3, byTime.getArguments().getLong("ADDRESS_ID"));
        click(R.id.ll_detail_currently);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_rain_probability) != null);
        click(R.id.ll_detail_weather_detail);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tvSunrise) != null);

        // Tapping the lock icon turns on the lock-screen setting and swaps the icon's drawable.
        click(R.id.iv_lock_home);
        assertTrue(AppPreferences.getInstance().isLockScreenEnabled());
        ImageView lock = activity.findViewById(R.id.iv_lock_home);
        assertEquals(R.drawable.ic_lock_home, shadowOf(lock.getDrawable()).getCreatedFromResId());

        // Each getNext call returns the next intent the activity started, so the radar, share and
        // rate checks follow the order of the taps.
        ShadowActivity shadow = shadowOf(activity);
        click(R.id.fr_group_radar);
        ShadowActivity.IntentForResult radar = shadow.getNextStartedActivityForResult();
        assertEquals(888, radar.requestCode);
        assertEquals(RadarActivity.class.getName(), radar.intent.getComponent().getClassName());
        assertEquals(3, radar.intent.getLongExtra("ADDRESS_ID", 0));
        click(R.id.iv_share_home);
        // Share goes through a chooser, so the real ACTION_SEND intent sits inside the started
        // intent's EXTRA_INTENT.
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        click(R.id.iv_rate_home);
        // Rating opens a link that ends with the package name, and the rate icon is hidden
        // afterwards.
        assertTrue(shadow.getNextStartedActivity().getDataString().endsWith(activity.getPackageName()));
        assertEquals(View.GONE, activity.findViewById(R.id.iv_rate_home).getVisibility());

        // With the network off, tapping the radar map only shows the not-found toast.
        TestWeather.disableNetwork();
        click(R.id.iv_fake_radar_map);
        assertEquals(activity.getString(R.string.network_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void radarPreviewAndRadarScreenShowTheAddress() {
        idle();
        assertEquals(RADAR, shadowOf((android.webkit.WebView) activity.findViewById(R.id.web_radar_address)).getLastLoadedUrl());
        RadarActivity radar = Robolectric.buildActivity(RadarActivity.class, new Intent().putExtra("ADDRESS_ID", 3L)).setup().get();
        assertEquals(RADAR, shadowOf((android.webkit.WebView) radar.findViewById(R.id.web_radar)).getLastLoadedUrl());
        // RadarActivity sets a result intent carrying the same address id as soon as it is set up,
        // before any user action.
        assertEquals(3, shadowOf(radar).getResultIntent().getLongExtra("ADDRESS_ID", 0));
    }

    @Test
    public void giftAdShowsReloadsAndRetriesAtMostThreeTimes() {
        idle();
        View gift = activity.findViewById(R.id.iv_gift_home);
        assertEquals(View.VISIBLE, gift.getVisibility());
        gift.performClick();
        assertEquals(View.GONE, gift.getVisibility());
        idle();
        assertEquals(2, AdStore.giftInterstitial.loadRequests);
        assertEquals(View.VISIBLE, gift.getVisibility());

        AppCompatActivity offline = Robolectric.setupActivity(AppCompatActivity.class);
        offline.getSupportFragmentManager().beginTransaction().add(android.R.id.content, NowFragment.newInstance()).commitNow();
        TestWeather.disableNetwork();
        idle();
        assertEquals(4, AdStore.giftInterstitial.loadRequests);
        assertEquals(View.GONE, offline.findViewById(R.id.iv_gift_home).getVisibility());
    }

    @Test
    public void autoStartWarningFollowsEventsAndDialog() {
        // Visibility is checked straight after each post without idling, so these checks pass only
        // if the fragment handles the events on the posting thread.
        View warning = activity.findViewById(R.id.iv_warning_auto_start_manager);
        EventBus.getDefault().post(new Event(EventType.HIDE_ICON_WARNING));
        assertEquals(View.GONE, warning.getVisibility());
        EventBus.getDefault().post(new Event(EventType.SHOW_ICON_WARNING));
        assertEquals(View.VISIBLE, warning.getVisibility());
        // The warning icon opens a MaterialDialog, and pressing its positive button hides the
        // icon.
        click(R.id.iv_warning_auto_start_manager);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(View.GONE, warning.getVisibility());
    }
}
