/*
 * Lists the saved addresses and returns the tapped one's id to the caller. The list is read once
 * from the SDK in onCreate and given to the adapter, with this activity as the click listener. A
 * tap sets RESULT_OK with the id under ADDRESS_ID and closes the screen.
 */
package com.gartevia.weatherforecast3.ui.locations.manager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.ui.base.adapter.BaseRecyclerAdapter;
import com.gartevia.weatherforecast3.ui.home.navigation.adapter.NavAddressAdapter;
import com.tohsoft.weathersdk.WeatherSdk;
import com.tohsoft.weathersdk.models.Address;

import java.util.List;

/**
 * The saved addresses; the tapped one goes back as ADDRESS_ID.
 */
public class ManagerLocationsActivity extends AppCompatActivity implements BaseRecyclerAdapter.BaseView {
    /**
     * The same list the adapter shows, so a click position indexes the tapped address.
     */
    private List<Address> addresses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_locations);
        addresses = WeatherSdk.getInstance().getDataHelper().getAddressList();
        RecyclerView recyclerView = findViewById(R.id.rv_locations);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new NavAddressAdapter(this, addresses, this));
    }

    /**
     * Nothing is set when the user leaves without a tap, so the caller then gets the default
     * canceled result.
     */
    @Override
    public void onItemClick(View view, int position) {
        setResult(RESULT_OK, new Intent().putExtra("ADDRESS_ID", addresses.get(position).getId()));
        finish();
    }
}
