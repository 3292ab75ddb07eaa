/*
 * Stand-in for the weather SDK (not served by any registry): GETs Dark Sky-style JSON from
 * <server>/<lat>,<lon> (the forecast, stored on the address) or <server>/<lat>,<lon>,<time> (that
 * day, stored for the address and time). <server> is the system property weather.server, by
 * default a server on this machine.
 */
package com.tohsoft.weathersdk.network.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tohsoft.weathersdk.WeatherSdk;
import com.tohsoft.weathersdk.data.DataHelper;
import com.tohsoft.weathersdk.models.Address;
import com.tohsoft.weathersdk.models.weather.WeatherEntity;
import com.tohsoft.weathersdk.network.callback.FetchCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WeatherFetchTask {
    private final Context context;
    private final FetchCallback callback;

    public WeatherFetchTask(Context context, FetchCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    private static String getServer() {
        return System.getProperty("weather.server", "http://127.0.0.1:8642");
    }

    public void fetch(double latitude, double longitude, long addressId, long time) {
        String url = getServer() + "/" + latitude + "," + longitude + (time == 0 ? "" : "," + time);
        new Thread(() -> {
            String error = null;
            try {
                WeatherEntity entity = new WeatherEntity(get(url));
                DataHelper dataHelper = WeatherSdk.getInstance().getDataHelper();
                if (time == 0) {
                    Address address = dataHelper.getAddress(addressId);
                    if (address != null) address.setWeatherEntity(entity);
                } else {
                    entity.setIsHourlyByTime(true);
                    dataHelper.saveWeatherEntity(addressId, time, entity);
                }
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
            }
            String message = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (message == null) callback.onSuccess(url, System.currentTimeMillis());
                else callback.onFailure(message, System.currentTimeMillis());
            });
        }).start();
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + connection.getResponseCode() + " for " + url);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
