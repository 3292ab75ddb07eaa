/*
 * Stand-in for the weather SDK (not served by any registry): the result of a weather fetch, on the
 * main thread.
 */
package com.tohsoft.weathersdk.network.callback;

public interface FetchCallback {
    void onSuccess(String msg, long timestamp);

    void onFailure(String msg, long timestamp);
}
