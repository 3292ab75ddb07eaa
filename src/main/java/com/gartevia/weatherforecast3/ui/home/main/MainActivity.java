/*
 * Home screen that shows one address's forecast in tabs, with a drawer fragment for choosing
 * another. onCreate wires the drawer, the pager and its tabs, waits for the pager's first layout
 * to hand the adapter an address, and starts a forecast fetch for every saved address. The drawer
 * calls back through MainScreen, and every address change goes through
 * HomePagerAdapter.setAddress.
 */
package com.gartevia.weatherforecast3.ui.home.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ViewTreeObserver;

import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.data.AppPreferences;
import com.gartevia.weatherforecast3.models.eventbus.EventSettings;
import com.gartevia.weatherforecast3.models.eventbus.MessageEventSettings;
import com.gartevia.weatherforecast3.ui.home.main.pager.HomePagerAdapter;
import com.gartevia.weatherforecast3.ui.home.navigation.NavigationDrawerFragment;
import com.tohsoft.weathersdk.WeatherSdk;
import com.tohsoft.weathersdk.events.Event;
import com.tohsoft.weathersdk.events.EventType;
import com.tohsoft.weathersdk.models.Address;
import com.tohsoft.weathersdk.network.callback.FetchCallback;
import com.tohsoft.weathersdk.network.task.WeatherFetchTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The home screen: the tabs of one address, and the drawer to choose another.
 */
public class MainActivity extends AppCompatActivity implements MainScreen {
    private DrawerLayout drawerLayout;
    private ViewPager viewPager;
    private HomePagerAdapter pagerAdapter;
    private NavigationDrawerFragment navigationFragment;
    private int pendingFetches;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawer_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.lbl_open_menu, R.string.lbl_close_menu);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        // After recreation the fragment manager already holds the drawer fragment, so it is
        // reused; commitNow adds a new one at once, so it is in place for the calls below.
        navigationFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
        if (navigationFragment == null) {
            navigationFragment = new NavigationDrawerFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.navigation_drawer, navigationFragment).commitNow();
        }
        // Runs on both paths, so a reused fragment talks to this activity and not to a destroyed
        // one.
        navigationFragment.setMainScreen(this);

        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), this);
        viewPager = findViewById(R.id.view_pager);
        // Every tab page stays created, so none is destroyed and rebuilt while moving between
        // tabs.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                EventBus.getDefault().post(new MessageEventSettings(EventSettings.SCROLL_TAB_NOW_TO_TOP));
            }
        });
        // The pages take the address through the adapter once the first layout has made them.
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Waits until the pager has made its pages, then removes itself so the address is
                // set only once.
                if (viewPager.getChildCount() == 0) return;
                viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Started for one address (ADDRESS_ID), the home screen opens on it.
                navigationFragment.handleAddressIntent(getIntent());
                // Runs after handleAddressIntent, so the current address is read once the intent
                // has been handled.
                pagerAdapter.setAddress(getCurrentAddress());
            }
        });
        // Registered here and unregistered in onDestroy, so HOME_SCREEN_READY events reach onEvent
        // only while this activity lives.
        EventBus.getDefault().register(this);
        fetchWeather();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private Address getCurrentAddress() {
        List<Address> addresses = WeatherSdk.getInstance().getDataHelper().getAddressList();
        Address address = WeatherSdk.getInstance().getDataHelper().getAddress(AppPreferences.getInstance().getCurrentAddressId());
        // A saved id that is found gives that address; one that is not found, with addresses
        // saved, gives the first; with no addresses at all the result is null.
        return address != null || addresses.isEmpty() ? address : addresses.get(0);
    }

    /**
     * Fetches the forecast of every saved address; the tabs and the drawer show it once all
     * have answered.
     */
    private void fetchWeather() {
        List<Address> addresses = WeatherSdk.getInstance().getDataHelper().getAddressList();
        // One pending count per address; with none saved, nothing is fetched and the updating
        // state is never set.
        pendingFetches = addresses.size();
        if (pendingFetches == 0) return;
        navigationFragment.setWeatherUpdating(true);
        // One callback serves every fetch, and success and failure both count down, so a failing
        // address does not keep the drawer waiting.
        FetchCallback callback = new FetchCallback() {
            @Override
            public void onSuccess(String msg, long timestamp) {
                onFetched();
            }

            @Override
            public void onFailure(String msg, long timestamp) {
                onFetched();
            }
        };
        for (Address address : addresses) {
            // Each saved address gets its own task, keyed by its id.
            new WeatherFetchTask(this, callback).fetch(address.getLatitude(), address.getLongitude(), address.getId(), 0);
        }
    }

    private void onFetched() {
        // Pre-decrement: with 3 addresses the first two answers leave 2 and 1 and return; the
        // third reaches 0 and goes on, unless the activity is finishing.
        if (--pendingFetches > 0 || isFinishing()) return;
        navigationFragment.setWeatherUpdating(false);
        // The address is null until the first layout has set one, and refresh would only send that
        // null again.
        if (pagerAdapter.getAddress() != null) refresh();
    }

    @Override
    public void changeAddress(Address address, boolean forceChange) {
        // The drawer closes before the tabs switch address.
        closeDrawer();
        pagerAdapter.setAddress(address);
    }

    @Override
    public void refresh() {
        // Sends the current address through setAddress again, the same path as an address change.
        pagerAdapter.setAddress(pagerAdapter.getAddress());
    }

    @Override
    public void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Only HOME_SCREEN_READY is acted on; ThreadMode.MAIN delivers the event on the main
        // thread.
        if (event.type == EventType.HOME_SCREEN_READY) navigationFragment.updateAutoStartWarning();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also handed on to the drawer fragment.
        navigationFragment.onActivityResult(requestCode, resultCode, data);
    }
}
