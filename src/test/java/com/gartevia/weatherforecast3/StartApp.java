/*
 * Launches the home screen against the local weather server and waits for its network work to
 * settle. It then measures, lays out and draws the whole window at a fixed 360 by 720 size, and
 * dumps both an image and the visible texts for inspection.
 */
package com.gartevia.weatherforecast3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartevia.weatherforecast3.ui.home.main.MainActivity;
import com.tohsoft.weathersdk.WeatherSdk;
import com.tohsoft.weathersdk.models.Address;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * The README's start command: MainActivity under Robolectric with three saved addresses and the
 * weather served on this machine; writes target/home.png and the texts it shows to target/home.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        String[] names = {"Bangkok", "Nonthaburi", "Pattaya"};
        double[][] places = {{13.75, 100.5}, {13.86, 100.51}, {12.93, 100.88}};
        for (int i = 0; i < names.length; i++) {
            // Ids start at 1, so the three saved addresses get ids 1, 2 and 3, and the wait below
            // expects one request for each of them.
            WeatherSdk.getInstance().getDataHelper().saveAddress(new Address(i + 1, names[i], places[i][0], places[i][1]));
        }
        try (TestWeather server = new TestWeather()) {
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            // Waits until the server has logged one request per address, at most about five
            // seconds, then idles once more so callbacks posted after the last response also run.
            TestWeather.idleUntil(() -> server.paths.size() == names.length);
            TestWeather.idle();
            View root = activity.getWindow().getDecorView();
            // EXACTLY specs match the 360dp by 720dp qualifier, so the drawn bitmap covers exactly
            // what the screen would show.
            root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 360, 720);
            Bitmap bitmap = Bitmap.createBitmap(360, 720, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/home.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            try (PrintWriter texts = new PrintWriter("target/home.txt", "UTF-8")) {
                writeTexts(root, texts);
            }
        }
    }

    private static void writeTexts(View view, PrintWriter texts) {
        // A hidden view skips its whole subtree, and empty TextViews add no blank line, so the
        // file lists only text a user would see, in depth-first order.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) writeTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
