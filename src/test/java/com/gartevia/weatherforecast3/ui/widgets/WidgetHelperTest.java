/*
 * Robolectric tests of WidgetHelper's static calls. They check the widget-name lookups and the
 * per-key refresh-due flags, and that the saved address id and position are kept per widget. They
 * also check that ClockReceiver registration stays single and follows power save mode. The
 * receiver checks read the registrations recorded on the shared test application through its
 * shadow.
 */
package com.gartevia.weatherforecast3.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.gartevia.weatherforecast3.receivers.ClockReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Counts only live registrations whose receiver is a ClockReceiver. Other receivers on the
     * application, such as the power save one, do not affect the count.
     */
    private long clockReceivers() {
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof ClockReceiver).count();
    }

    @Test
    public void widgetNamesAndRefreshTimes() {
        WidgetHelper.putWidgetName(1, "clock");
        WidgetHelper.putWidgetName(2, "clock");
        // An empty name is stored like any other, but the assertion below shows that it counts as
        // having no name.
        WidgetHelper.putWidgetName(3, "");
        assertTrue(WidgetHelper.hasWidgetName(1));
        assertFalse(WidgetHelper.hasWidgetName(3));
        assertFalse(WidgetHelper.hasWidgetName(4));
        // Ids 1 and 2 share the name "clock". The XOR below holds only if exactly one of them
        // keeps it, so removal by name drops one match, not all.
        WidgetHelper.removeWidgetName("clock");
        assertTrue(WidgetHelper.hasWidgetName(1) ^ WidgetHelper.hasWidgetName(2));

        // A key that was never marked is due; marking it makes it not due, and clearing it makes
        // it due again.
        assertTrue(WidgetHelper.isRefreshDue(7L));
        WidgetHelper.markUpdated(7L);
        assertFalse(WidgetHelper.isRefreshDue(7L));
        WidgetHelper.clearUpdateTime(7L);
        assertTrue(WidgetHelper.isRefreshDue(7L));
    }

    @Test
    public void widgetAddressesKeepOtherWidgets() {
        // -1 is the result for both the id and the position when nothing was saved for a widget.
        assertEquals(-1, WidgetHelper.getWidgetAddressId(app, 5));
        assertEquals(-1, WidgetHelper.getWidgetAddressPosition(app, 5));
        WidgetHelper.saveWidgetAddress(app, 5, 42L, 2);
        WidgetHelper.saveWidgetAddress(app, 6, 43L, 0);
        // Saving widget 5 again replaces 42/2 with 44/1, while widget 6 keeps 43.
        WidgetHelper.saveWidgetAddress(app, 5, 44L, 1);
        assertEquals(44L, WidgetHelper.getWidgetAddressId(app, 5));
        assertEquals(1, WidgetHelper.getWidgetAddressPosition(app, 5));
        assertEquals(43L, WidgetHelper.getWidgetAddressId(app, 6));
        assertEquals(-1, WidgetHelper.getWidgetAddressId(app, 7));
    }

    @Test
    public void clockReceiverFollowsPowerSaveMode() {
        WidgetHelper.registerClockReceiver(app);
        // The second call must not add a receiver: the count stays 1.
        WidgetHelper.registerClockReceiver(app);
        assertEquals(1, clockReceivers());
        WidgetHelper.unregisterClockReceiver(app);
        assertEquals(0, clockReceivers());

        WidgetHelper.registerPowerSaveReceiver(app);
        PowerManager powerManager = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        shadowOf(powerManager).setIsPowerSaveMode(true);
        app.sendBroadcast(new Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
        // Broadcasts are delivered through the main looper, so it must be idled before the
        // receiver's effect can be asserted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, clockReceivers());
        shadowOf(powerManager).setIsPowerSaveMode(false);
        // Turning power save off registers exactly one clock receiver again.
        app.sendBroadcast(new Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, clockReceivers());
        // Both receivers are unregistered so that none stays registered on the application.
        WidgetHelper.unregisterClockReceiver(app);
        WidgetHelper.unregisterPowerSaveReceiver(app);
    }
}
