/*
 * Stand-in for the ad service (not served by any registry): a plain stand-in that shows no ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * A load succeeds, on the main thread, when a network is connected and fails with the network
 * error code (2) otherwise; showing closes the ad at once.
 */
public class InterstitialAd {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    private final Context context;
    private AdListener listener;
    private boolean loaded;
    public int loadRequests;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /** Ad listener. */
    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** Load an ad. */
    public void a(AdRequest request) {
        loadRequests++;
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            loaded = network != null && network.isConnected();
            if (listener == null) return;
            if (loaded) listener.a();
            else listener.a(ERROR_CODE_NETWORK_ERROR);
        });
    }

    /** Is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Show: the stand-in's ad closes at once. */
    public void b() {
        loaded = false;
        if (listener != null) listener.c();
    }
}
