/*
 * Hosts TabRadarFragment full screen for the address whose id arrives as ADDRESS_ID. onCreate
 * attaches the fragment synchronously and then passes the looked-up address to it. setAddressId
 * also records the id as this activity's result.
 */
package com.gartevia.weatherforecast3.ui.radar;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.ui.home.tabRadar.TabRadarFragment;
import com.tohsoft.weathersdk.WeatherSdk;

/**
 * The radar map of the address given as ADDRESS_ID; the address shown goes back as the result.
 */
public class RadarActivity extends AppCompatActivity {
    private TabRadarFragment radarFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radar);
        radarFragment = TabRadarFragment.newInstance();
        // commitNow attaches the fragment before setAddressId below uses it.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, radarFragment).commitNow();
        // A missing extra gives id 0.
        setAddressId(getIntent().getLongExtra("ADDRESS_ID", 0));
    }

    /**
     * Each call replaces the result, so the caller receives the last id shown.
     */
    public void setAddressId(Long addressId) {
        radarFragment.setAddress(WeatherSdk.getInstance().getDataHelper().getAddress(addressId));
        setResult(RESULT_OK, new Intent().putExtra("ADDRESS_ID", addressId));
    }
}
