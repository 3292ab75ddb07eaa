/*
 * Robolectric test of WeatherDetailDialog's three entry points, run against the fixed forecast
 * from TestWeather. Each dialog is read back through ShadowDialog.getLatestDialog.
 * showHourlyItemDialog is covered in both its hour and day forms, and the form is chosen by which
 * of the daily or hourly arguments is non-null. Unit and clock settings live in the shared
 * AppPreferences singleton and are read when a dialog is shown, so the test changes them between
 * show calls to see different formatting. showCurrentlyDialog is also checked with a null daily
 * item.
 */
package com.gartevia.weatherforecast3.ui.home.tabhourly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.TestWeather;
import com.gartevia.weatherforecast3.data.AppPreferences;
import com.tohsoft.weathersdk.models.weather.WeatherEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WeatherDetailDialogTest {
    private final AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
    private final WeatherEntity weather = TestWeather.forecast();
    private final WeatherDetailDialog dialogs = new WeatherDetailDialog();
    /**
     * UTC+7 in milliseconds (7 × 3600 × 1000 = 25,200,000), passed to the weather and currently
     * dialogs, which take a numeric offset rather than a zone id.
     */
    private static final int BANGKOK = 7 * 3600 * 1000;

    /**
     * Always reads from the most recently created dialog, so each check refers to whichever show
     * call ran last.
     */
    private static String text(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void hourAndDayDetails() {
        // The second argument is the daily item and the third the hourly one. With only the hourly
        // one set, the dialog uses the single-temperature layout, which is why the min/max row is
        // hidden further down.
        dialogs.showHourlyItemDialog(activity, null, weather.getHourly().getData().get(0), "Asia/Bangkok", 0.5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("25°", text(R.id.tvTemperature));
        assertEquals("C", text(R.id.tvTypeTemperature));
        assertEquals("26°", text(R.id.tvWillChill));
        assertEquals("19°", text(R.id.tvDewPoint));
        // The hour is formatted in the Asia/Bangkok zone passed above and in 24-hour form, since
        // the twelve-hour setting has not been turned on yet in this test.
        assertEquals("04:00", text(R.id.tvTimeHour));
        assertEquals("11/15/2023", text(R.id.tvDateHourly));
        assertEquals("70 %", text(R.id.tvHumidity));
        assertEquals("10 %", text(R.id.tvCloudCover));
        assertEquals("6 km/h", text(R.id.tvWidSpeed));
        assertEquals("N", text(R.id.tvWindDrect));
        assertEquals("1011 mb", text(R.id.tvPressure));
        assertEquals("0 mm/h", text(R.id.tvPrecipitation));
        assertEquals("0 (Low)", text(R.id.tv_uv_index));
        assertEquals("Full moon", text(R.id.tv_moon_phases));
        assertEquals("(Rain)5%", text(R.id.tv_chance_of_rain));
        assertEquals("260.5 DU", text(R.id.tv_ozone));
        assertEquals(View.GONE, dialog.findViewById(R.id.llMinMaxTemperature).getVisibility());
        // The close icon dismisses the dialog, which the next line confirms through isShowing.
        dialog.findViewById(R.id.iv_close_dialog).performClick();
        assertTrue(!dialog.isShowing());

        // Both settings are changed before the next show call, so the second hour comes out as 79
        // with unit F and an AM suffix.
        AppPreferences.getInstance().setFahrenheit(true);
        AppPreferences.getInstance().setTwelveHourFormat(true);
        dialogs.showHourlyItemDialog(activity, null, weather.getHourly().getData().get(1), "Asia/Bangkok", 0.5);
        assertEquals("79°", text(R.id.tvTemperature));
        assertEquals("F", text(R.id.tvTypeTemperature));
        assertEquals("05:00 AM", text(R.id.tvTimeHour));
        // Only Fahrenheit is switched back. The twelve-hour setting stays on, which the day checks
        // do not expose because the day layout puts a date in the time field.
        AppPreferences.getInstance().setFahrenheit(false);

        // A daily item with a null hourly item switches the same method to the day layout. The
        // min/max row shows and the single temperature row hides, the weekday fills the date field
        // and the date moves into the time field.
        dialogs.showHourlyItemDialog(activity, weather.getDaily().getData().get(0), null, "Asia/Bangkok", 0.5);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.llMinMaxTemperature).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.llTemperature).getVisibility());
        assertEquals("30°", text(R.id.tvMaxTemperature));
        assertEquals("22°", text(R.id.tvMinTemperature));
        assertEquals("35°", text(R.id.tvWillChill));
        assertEquals("Wednesday", text(R.id.tvDateHourly));
        assertEquals("11/15/2023", text(R.id.tvTimeHour));
        assertEquals("Rain in the afternoon", text(R.id.tv_summary_item));
        assertEquals("0.508 mm/h", text(R.id.tvPrecipitation));
        assertEquals("9 (Very high)", text(R.id.tv_uv_index));
        assertEquals("SW", text(R.id.tvWindDrect));
        assertEquals("Waxing crescent", text(R.id.tv_moon_phases));
        assertEquals("(Rain)60%", text(R.id.tv_chance_of_rain));
        // Compares the resource id the weather icon drawable was created from, so the check holds
        // whatever the image looks like.
        assertEquals(R.drawable.ic_rain, shadowOf(((ImageView) dialog.findViewById(R.id.ivWeather)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void weatherAndCurrentlyDetails() {
        AppPreferences.getInstance().setTwelveHourFormat(true);
        // Sunrise and sunset read as 06:10 AM and 05:40 PM because the twelve-hour setting was
        // turned on at the start of this test and the UTC+7 offset is applied.
        dialogs.showWeatherDetailDialog(activity, weather, weather.getCurrently(), BANGKOK);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("06:10 AM", text(R.id.tvSunrise));
        assertEquals("05:40 PM", text(R.id.tvSunset));
        assertEquals("Waxing crescent", text(R.id.tv_moon_phases));
        assertEquals(R.drawable.ic_moon_waxing_crescent,
                shadowOf(((ImageView) dialog.findViewById(R.id.iv_moon_phases)).getDrawable()).getCreatedFromResId());
        assertEquals("27", text(R.id.tvWillHome));
        assertEquals("42%", text(R.id.tvCloudCover));
        assertEquals("6 (High)", text(R.id.tv_uv_index));

        // Clearing ShadowDialog's record first means the null check below shows that a null daily
        // item opens no dialog at all, rather than seeing the weather dialog left from above.
        ShadowDialog.reset();
        dialogs.showCurrentlyDialog(activity, weather.getCurrently(), BANGKOK, null);
        assertNull(ShadowDialog.getLatestDialog());
        dialogs.showCurrentlyDialog(activity, weather.getCurrently(), BANGKOK, weather.getDaily().getData().get(0));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("25°", text(R.id.tvTemperature));
        assertEquals("30°", text(R.id.tvMaxTemperature));
        // Direction and speed share a single field in this dialog, unlike the Now screen, which
        // splits them.
        assertEquals("E 16 km/h", text(R.id.tvWind));
        assertEquals("(Rain)40%", text(R.id.tv_rain_probability));
        assertEquals("Partly Cloudy", text(R.id.tvSummary));
    }
}
