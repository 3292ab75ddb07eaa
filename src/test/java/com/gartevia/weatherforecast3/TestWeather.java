/*
 * Runs an HTTP server on a free loopback port that records each request path and answers every
 * request with the same configurable status and body, and publishes its address in the
 * weather.server system property. Static helpers load the forecast.json resource, seed the SDK's
 * address store, drive Robolectric's main looper and cut the simulated network. Tests open it in
 * try-with-resources, change status or body between requests, and read paths to see what was
 * fetched.
 */
package com.gartevia.weatherforecast3;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tohsoft.weathersdk.WeatherSdk;
import com.tohsoft.weathersdk.data.DataHelper;
import com.tohsoft.weathersdk.models.Address;
import com.tohsoft.weathersdk.models.weather.WeatherEntity;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * A weather server on this machine for the tests, serving forecast.json, and the addresses they
 * save in the SDK.
 */
public class TestWeather implements AutoCloseable {
    public static final String JSON = read();
    /**
     * A copy-on-write list, since the server's handler thread appends while the test thread reads.
     */
    public final List<String> paths = new CopyOnWriteArrayList<>();
    /**
     * Volatile so a change made on the test thread is seen by the next request handled on the
     * server thread.
     */
    public volatile int status = 200;
    public volatile String body = JSON;
    private final HttpServer server;

    public TestWeather() throws Exception {
        // Port 0 lets the system pick a free port, which is why the real port is read back from
        // the server once it has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("weather.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static String read() {
        InputStream in = TestWeather.class.getResourceAsStream("/forecast.json");
        // The \\A delimiter matches only at the start of input, so next() returns the entire
        // resource as one token.
        return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }

    public static WeatherEntity forecast() {
        try {
            return new WeatherEntity(JSON);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The SDK stand-in is one instance for the whole run: a test that counts addresses starts empty. */
    public static void clearAddresses() throws Exception {
        // Reflection reaches the private addresses field of DataHelper so its map can be emptied
        // in place.
        Field addresses = DataHelper.class.getDeclaredField("addresses");
        addresses.setAccessible(true);
        ((Map<?, ?>) addresses.get(WeatherSdk.getInstance().getDataHelper())).clear();
    }

    public static Address saveAddress(long id, String name, boolean withWeather) {
        Address address = new Address(id, name, 13.75, 100.5);
        if (withWeather) address.setWeatherEntity(forecast());
        WeatherSdk.getInstance().getDataHelper().saveAddress(address);
        return address;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for work that other threads post to it. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds with a 10 ms sleep each, so about five seconds; if the condition
        // never holds the loop just ends without failing, and the caller's assertions report it.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
    }

    public static void disableNetwork() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }
}
