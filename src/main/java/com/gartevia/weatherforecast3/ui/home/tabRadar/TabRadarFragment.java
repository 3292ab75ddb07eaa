/*
 * Shows a radar map for an address in a JavaScript-enabled WebView. The map is loaded from
 * WeatherUtils.getRadarUrl with the address's latitude and longitude. It loads only once both a
 * view and an address exist, whichever of onCreateView or setAddress comes second.
 */
package com.gartevia.weatherforecast3.ui.home.tabRadar;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.utils.WeatherUtils;
import com.tohsoft.weathersdk.models.Address;

/**
 * The radar map around an address.
 */
public class TabRadarFragment extends Fragment {
    private Address address;
    private WebView webView;

    public static TabRadarFragment newInstance() {
        return new TabRadarFragment();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_radar, container, false);
        webView = view.findViewById(R.id.web_radar);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps the page's navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        loadRadar();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the WebView is destroyed, the field is nulled. A later setAddress then only stores
        // the address, and the next onCreateView loads it.
        webView.destroy();
        webView = null;
    }

    /**
     * Each call reloads the page while a view exists, even for the same address.
     */
    public void setAddress(Address address) {
        this.address = address;
        loadRadar();
    }

    private void loadRadar() {
        if (webView != null && address != null) {
            // A closed Now tab pauses the timers of every WebView in the app.
            webView.resumeTimers();
            webView.loadUrl(WeatherUtils.getRadarUrl(getContext(), address.getLatitude(), address.getLongitude()));
        }
    }
}
