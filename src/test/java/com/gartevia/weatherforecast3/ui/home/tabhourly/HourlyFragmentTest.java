/*
 * Robolectric test that hosts HourlyFragment in a bare AppCompatActivity, feeds it saved addresses
 * through updateAddress, then forces a layout of the hour RecyclerView so that row views exist and
 * their text can be read. It checks an empty list for one address, three hourly rows with
 * Bangkok-local time and Celsius temperature for another, and that tapping a row opens a dialog.
 */
package com.gartevia.weatherforecast3.ui.home.tabhourly;

import static com.gartevia.weatherforecast3.TestWeather.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.TestWeather;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HourlyFragmentTest {
    /**
     * Runs pending main-looper work first so that adapter updates land. Then it measures and lays
     * out the list at a fixed 480-pixel width and the given height, because before a layout pass
     * the list has no view holders to look up.
     */
    private static void layout(RecyclerView list, int height) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
    }

    /**
     * Reads the text of one view inside the row at the given adapter position, so layout must have
     * run first or the holder lookup finds nothing.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsHoursAndOpensDetail() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        HourlyFragment fragment = HourlyFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = activity.findViewById(R.id.rvHour);

        // With false as the last argument the list stays empty, while the same address id saved
        // with true below yields three rows, so the flag decides whether rows appear.
        fragment.updateAddress(TestWeather.saveAddress(1, "Bangkok", false));
        layout(list, 800);
        assertEquals(0, list.getAdapter().getItemCount());

        fragment.updateAddress(TestWeather.saveAddress(1, "Bangkok", true));
        layout(list, 800);
        assertEquals(3, list.getAdapter().getItemCount());
        // 21:00 UTC is 04:00 in Bangkok; 77 °F is 25 °C
        assertEquals("04:00", text(list, 0, R.id.tv_hour));
        assertEquals("25°", text(list, 0, R.id.tv_hour_temperature));

        // No dialog exists before the click, so a non-null latest dialog afterwards can only come
        // from tapping the second row.
        assertNull(ShadowDialog.getLatestDialog());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
