package com.gartevia.weatherforecast3.ui.widget_guide;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.devytools.live.weather.radar.R;

/**
 * Shows the widget opacity screen with the widget guide on top of it; leaving the guide (back, or
 * its last page) uncovers the opacity screen.
 */
public class AppWidgetsGuideActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_guide);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, ChangeOpacityFragment.newInstance())
                    .commit();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, AppWidgetsGuideFragment.newInstance())
                    .addToBackStack(null)
                    .commit();
        }
    }
}
