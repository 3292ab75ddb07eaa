/*
 * Opens the hourly screen for one day of a saved address inside a bare activity and checks its
 * header texts, the progress bar and the hour list, both when the local server answers and when it
 * fails or the network is off.
 */
package com.gartevia.weatherforecast3.ui.home.hourly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.TestWeather;
import com.tohsoft.weathersdk.models.Address;
import com.tohsoft.weathersdk.models.weather.DataDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class HourlyByTimeFragmentTest {
    private final AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
    /**
     * Field initializers run for each test, saving address 7 with the bundled forecast so the
     * fragment can read its saved days; day is the second daily entry.
     */
    private final Address address = TestWeather.saveAddress(7, "Bangkok", true);
    private final DataDay day = address.getWeatherEntity().getDaily().getData().get(1);

    private void open() {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, HourlyByTimeFragment.newInstance(address.getId(), day)).commitNow();
    }

    private View progress() {
        return activity.findViewById(R.id.material_progress_bar);
    }

    private int rows() {
        RecyclerView list = activity.findViewById(R.id.rvHour);
        // Returns -1 while the list or its adapter is not there yet, so idleUntil keeps waiting
        // instead of failing on null.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void fetchesAndListsTheHoursOfTheDay() throws Exception {
        try (TestWeather server = new TestWeather()) {
            // The expected date and first-hour texts below hold for this zone, so it is set before
            // the fragment formats them.
            TimeZone.setDefault(TimeZone.getTimeZone("America/Phoenix"));
            open();
            assertEquals("Bangkok", ((TextView) activity.findViewById(R.id.tv_address_name)).getText().toString());
            assertEquals(activity.getString(R.string.title_hourly_weather) + " 11/16/2023",
                    ((TextView) activity.findViewById(R.id.tv_hourly_time)).getText().toString());
            assertEquals(View.VISIBLE, progress().getVisibility());

            TestWeather.idleUntil(() -> rows() == 3);
            assertEquals(View.GONE, progress().getVisibility());
            assertEquals(3, rows());
            RecyclerView list = activity.findViewById(R.id.rvHour);
            assertEquals("04:00", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_hour)).getText().toString());
            // Passing null restores the default zone before the rest of the test runs.
            TimeZone.setDefault(null);
            // The request path is the latitude, the longitude and the day's time value, joined by
            // commas.
            assertEquals("/13.75,100.5," + day.getTime(), server.paths.get(0));

            // a server error still shows what the SDK holds for that day
            server.status = 500;
            open();
            // Waits for the second request and for the failure to hide the progress bar, then for
            // the rows to come back.
            TestWeather.idleUntil(() -> server.paths.size() == 2 && progress().getVisibility() == View.GONE);
            TestWeather.idleUntil(() -> rows() == 3);
            assertEquals(View.GONE, progress().getVisibility());
            assertEquals(3, rows());
        }
    }

    @Test
    public void withoutNetworkShowsToastAndFetchesNothing() throws Exception {
        try (TestWeather server = new TestWeather()) {
            // With no active network the fragment is expected to show a toast and never contact
            // the server.
            TestWeather.disableNetwork();
            open();
            TestWeather.idle();
            assertEquals(activity.getString(R.string.network_not_found), ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, progress().getVisibility());
            assertTrue(server.paths.isEmpty());
        }
    }
}
