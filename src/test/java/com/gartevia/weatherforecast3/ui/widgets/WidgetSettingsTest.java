/*
 * Robolectric tests that WidgetSettings setters send an ACTION_APPWIDGET_UPDATE broadcast aimed at
 * the app's own package only when the stored value changes.
 */
package com.gartevia.weatherforecast3.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The count covers every broadcast the application has sent so far, so the expected values
     * below are running totals.
     */
    private int widgetUpdates() {
        int count = 0;
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (Intent intent : sent) {
            // Both the action and the target package must match; broadcasts without the app's
            // package are not counted.
            if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())
                    && app.getPackageName().equals(intent.getPackage())) count++;
        }
        return count;
    }

    @Test
    public void locationNameAndDateTimeRefreshWidgetsOnlyOnChange() {
        // The count goes 0, then 1 after false→true, then 2 after the first setShowDateTime(true),
        // and it stays 2 when true is set again.
        WidgetSettings.setShowCurrentLocationName(app, false);
        assertEquals(0, widgetUpdates());
        WidgetSettings.setShowCurrentLocationName(app, true);
        assertTrue(WidgetSettings.isShowCurrentLocationName(app));
        assertEquals(1, widgetUpdates());

        WidgetSettings.setShowDateTime(app, true);
        assertEquals(2, widgetUpdates());
        WidgetSettings.setShowDateTime(app, true);
        assertTrue(WidgetSettings.isShowDateTime(app));
        assertEquals(2, widgetUpdates());
    }
}
