/*
 * Stand-in for the ad service (not served by any registry): a plain stand-in that shows no ads.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Loaded. */
    public void a() {
    }

    /** Closed. */
    public void c() {
    }

    /** Failed to load, with an error code. */
    public void a(int errorCode) {
    }
}
