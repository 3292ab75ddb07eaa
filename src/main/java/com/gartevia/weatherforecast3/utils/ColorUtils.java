/*
 * Converts dp to pixels with the system display density, and reads color resources through
 * ContextCompat.
 */
package com.gartevia.weatherforecast3.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;

public class ColorUtils {
    public static int dpToPx(int dp) {
        // Example: at density 2.0, 8 dp gives 16 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getColor(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
