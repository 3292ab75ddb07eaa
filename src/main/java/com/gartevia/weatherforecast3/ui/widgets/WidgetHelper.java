/*
 * Keeps shared widget state in static fields: in-memory widget names and last-refresh times, plus
 * each widget's chosen location, stored as one JSON object in preferences. It also holds the
 * single runtime registration of the minute-tick clock receiver and the power-save receiver. Each
 * register method unregisters the previous instance first, so at most one of each is registered
 * through these methods. In-memory maps last only as long as the process, while location choices
 * and the resolution flag persist in preferences.
 */
package com.gartevia.weatherforecast3.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.PowerManager;

import com.utility.ErrorLogger;
import com.utils.PrefsStore;
import com.gartevia.weatherforecast3.receivers.ClockReceiver;
import com.gartevia.weatherforecast3.receivers.PowerSaveModeReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WidgetHelper {
   public static List<String> nameList = new ArrayList<>();
   public static List<String> labelList = new ArrayList<>();
   private static Map<Integer, String> widgetNames = new HashMap<>();
   private static Map<String, Bitmap> bitmapCache = new HashMap<>();
   private static Map<Long, Long> lastUpdateTimes = new HashMap<>();
   private static ClockReceiver clockReceiver;
   private static PowerSaveModeReceiver powerSaveModeReceiver;

   /**
    * True only when an entry exists for the id and its name is non-empty.
    */
   public static boolean hasWidgetName(int widgetId) {
       return widgetNames.containsKey(widgetId) && !widgetNames.get(widgetId).isEmpty();
   }

   /**
    * A widget with no recorded update is always due; otherwise due once 120000 ms (2 minutes) have
    * passed, e.g. last update at 1000 and now 121000 gives exactly 120000, which counts as due.
    */
   public static boolean isRefreshDue(Long widgetId) {
       if (lastUpdateTimes.containsKey(widgetId)) {
           long lastUpdate = lastUpdateTimes.get(widgetId);
           return (System.currentTimeMillis() - lastUpdate) >= (2 * 60 * 1000);
       }
       return true;
   }

   public static void markUpdated(Long widgetId) {
       lastUpdateTimes.put(widgetId, System.currentTimeMillis());
   }

   public static void clearUpdateTime(Long widgetId) {
       if (lastUpdateTimes.containsKey(widgetId)) {
           lastUpdateTimes.remove(widgetId);
       }
   }

   /**
    * Removes only the first id whose name matches, so other ids with the same name stay; breaking
    * right after the removal also stops iterating the key set it just changed.
    */
   public static void removeWidgetName(String widgetName) {
       for (Integer key : widgetNames.keySet()){
           if (widgetNames.get(key).equals(widgetName)){
               widgetNames.remove(key);
               break;
           }
       }
   }

   public static void putWidgetName(int widgetId, String widgetName) {
       widgetNames.put(widgetId, widgetName);
   }

   /**
    * Read-modify-write of the whole JSON object keyed by the widget id as a string: an empty
    * stored value starts a fresh object, and saving again for the same id replaces its entry. Any
    * exception is swallowed, so nothing new is stored.
    */
   public static void saveWidgetAddress(Context context, int widgetId, long addressId, int addressPosition) {
       try {
           String appAddressesJson = PrefsStore.get(context, "com.devytools.live.weather.radar.WIDGET_APP_IDS", "");
           if (appAddressesJson.isEmpty()) {
               appAddressesJson = "{}";
           }
           
           JSONObject widgetAddresses = new JSONObject(appAddressesJson);
           JSONObject addressInfo = new JSONObject();
           addressInfo.put("address_id", addressId);
           addressInfo.put("address_position", addressPosition);
           widgetAddresses.put(String.valueOf(widgetId), addressInfo);
           PrefsStore.put(context, "com.devytools.live.weather.radar.WIDGET_APP_IDS", widgetAddresses.toString());
       } catch (Exception e) {
       }
   }

   /**
    * Returns -1 when nothing is stored, the id has no entry, or the JSON fails to parse, e.g.
    * widget 7 never saved makes getJSONObject throw; the exception is logged.
    */
   public static long getWidgetAddressId(Context context, int widgetId) {
       try {
           String appAddressesJson = PrefsStore.get(context, "com.devytools.live.weather.radar.WIDGET_APP_IDS", "");
           if (appAddressesJson.isEmpty()) {
               appAddressesJson = "{}";
           }
           
           JSONObject widgetAddresses = new JSONObject(appAddressesJson);
           JSONObject addressInfo = widgetAddresses.getJSONObject(String.valueOf(widgetId));
           return addressInfo.getLong("address_id");
       } catch (Exception e) {
           ErrorLogger.logException(e);
           return -1;
       }
   }

    /**
     * Same lookup as getWidgetAddressId but for the position, returning -1 on any failure without
     * logging.
     */
    public static int getWidgetAddressPosition(Context context, int widgetId) {
        try {
            String appAddressesJson = PrefsStore.get(context, "com.devytools.live.weather.radar.WIDGET_APP_IDS", "");
            if (appAddressesJson.isEmpty()) {
                appAddressesJson = "{}";
            }
            
            JSONObject widgetAddresses = new JSONObject(appAddressesJson);
            JSONObject addressInfo = widgetAddresses.getJSONObject(String.valueOf(widgetId));
            return addressInfo.getInt("address_position");
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Single flag shared by all widgets, read back by isLargeResolution with a default of false.
     */
    public static void setLargeResolution(Context context, boolean isLarge) {
        PrefsStore.put(context, "com.devytools.live.weather.radarLARGE_RESOLUTION", isLarge);
    }

    public static boolean isLargeResolution(Context context) {
        return PrefsStore.get(context, "com.devytools.live.weather.radarLARGE_RESOLUTION", false);
    }

    public static void registerClockReceiver(Context context) {
        try {
            // Dropping any earlier receiver first keeps the static field pointing at the only
            // registered instance, so repeated calls don't stack receivers.
            unregisterClockReceiver(context);
            IntentFilter intentFilter = new IntentFilter();
            // ACTION_TIME_TICK arrives once a minute and only reaches receivers registered at
            // runtime, which is why this is done in code.
            intentFilter.addAction(Intent.ACTION_TIME_TICK);
            intentFilter.setPriority(989);
            clockReceiver = new ClockReceiver();
            context.registerReceiver(clockReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void unregisterClockReceiver(Context context) {
        try {
            // Only the instance that was registered can be unregistered
            if (clockReceiver != null) {
                context.unregisterReceiver(clockReceiver);
                // Clearing the field makes a second unregister call a no-op instead of
                // unregistering a receiver the context no longer holds.
                clockReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void registerPowerSaveReceiver(Context context) {
        try {
            // As with the clock receiver, only the registered instance can be unregistered.
            unregisterPowerSaveReceiver(context);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
            powerSaveModeReceiver = new PowerSaveModeReceiver();
            context.registerReceiver(powerSaveModeReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void unregisterPowerSaveReceiver(Context context) {
        try {
            if (powerSaveModeReceiver != null) {
                context.unregisterReceiver(powerSaveModeReceiver);
                // Cleared for the same reason as the clock receiver, so repeated unregister calls
                // do nothing.
                powerSaveModeReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
