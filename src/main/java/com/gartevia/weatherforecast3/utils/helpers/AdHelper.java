package com.gartevia.weatherforecast3.utils.helpers;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdHelper {
    /**
     * An interstitial that starts loading at once; its listener is told when it has.
     */
    public static InterstitialAd createGiftInterstitial(Context context) {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.loadAd(buildAdRequest(context));
        return interstitialAd;
    }

    public static AdRequest buildAdRequest(Context context) {
        return new AdRequest();
    }
}
