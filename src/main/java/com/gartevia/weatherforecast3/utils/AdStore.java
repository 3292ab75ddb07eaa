/*
 * Holds one interstitial ad in a static field reachable across the app.
 */
package com.gartevia.weatherforecast3.utils;

import com.google.android.gms.ads.InterstitialAd;

public class AdStore {
    public static InterstitialAd giftInterstitial;
}
