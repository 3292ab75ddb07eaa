/*
 * Stand-in for the ad service (not served by any registry): a plain stand-in that shows no ads.
 */
package com.google.android.gms.ads;

public class AdRequest {
}
