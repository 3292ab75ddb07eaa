/*
 * Supplies the home screen ViewPager with its weather tabs and their titles, and carries the
 * selected Address into the page fragments. The radar flag fixes the page count in the constructor
 * and picks which position table getItem and getPageTitle use. A caller stores an address with
 * setAddress. Its notifyDataSetChanged makes the ViewPager call getItemPosition for each live
 * page, which hands the address to that fragment and leaves it in place, so existing pages are
 * updated rather than rebuilt.
 */
package com.gartevia.weatherforecast3.ui.home.main.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.AppConfig;
import com.gartevia.weatherforecast3.ui.home.tabRadar.TabRadarFragment;
import com.gartevia.weatherforecast3.ui.home.tabdaily.DailyFragment;
import com.gartevia.weatherforecast3.ui.home.tabhourly.HourlyFragment;
import com.gartevia.weatherforecast3.ui.home.tabnow.NowFragment;
import com.tohsoft.weathersdk.models.Address;

/**
 * Page order depends on AppConfig.hasRadarTab. Without it, Now, Hourly and Daily sit at positions
 * 0 to 2. With it, Radar takes position 0 and shifts the others to 1 to 3. The fragment switch in
 * getItem(int) and the title switch in getPageTitle(int) must keep the same order.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    /**
     * Static, so every adapter instance shares one value. Only the constructor writes it, and it
     * only ever sets it to 4.
     */
    private static int pageCount = 3; // one more tab when the radar tab is shown
    private Context context;
    /**
     * Null until setAddress is first called, so pages refreshed before then receive null.
     */
    private Address address;

    public HomePagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        // Used only for page titles. If it is null, getPageTitle returns null for every position.
        this.context = context;

        if (AppConfig.hasRadarTab) {
            pageCount = 4;
        }
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when a position has no fragment yet, so each
        // call builds a fresh instance.
        if (!AppConfig.hasRadarTab) {
            switch (position) {
                case 0:
                    return NowFragment.newInstance();
                case 1:
                    return HourlyFragment.newInstance();
                case 2:
                    return DailyFragment.newInstance();
            }
        } else {
            switch (position) {
                case 0:
                    return TabRadarFragment.newInstance();
                case 1:
                    return NowFragment.newInstance();
                case 2:
                    return HourlyFragment.newInstance();
                case 3:
                    return DailyFragment.newInstance();
            }
        }

        // Any position outside the active table falls through to here.
        return null;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (context != null) {
            if (!AppConfig.hasRadarTab) {
                switch (position) {
                    case 0:
                        // trim strips any surrounding whitespace the string resource carries
                        // before it is shown as a tab label.
                        return context.getString(R.string.now).trim();
                    case 1:
                        return context.getString(R.string.hourly).trim();
                    case 2:
                        return context.getString(R.string.daily).trim();
                }
            } else {
                switch (position) {
                    case 0:
                        return context.getString(R.string.lbl_radar).trim();
                    case 1:
                        return context.getString(R.string.now).trim();
                    case 2:
                        return context.getString(R.string.hourly).trim();
                    case 3:
                        return context.getString(R.string.daily).trim();
                }
            }
        }
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // Dispatches on the concrete fragment type. HourlyFragment takes the address through
        // updateAddress and the other three through setAddress.
        if (object instanceof NowFragment) {
            ((NowFragment) object).setAddress(address);
        } else if (object instanceof HourlyFragment) {
            ((HourlyFragment) object).updateAddress(address);
        } else if (object instanceof DailyFragment) {
            ((DailyFragment) object).setAddress(address);
        } else if (object instanceof TabRadarFragment) {
            ((TabRadarFragment) object).setAddress(address);
        }

        // PagerAdapter's default returns POSITION_UNCHANGED, so the ViewPager keeps each fragment
        // that has just received the address instead of destroying and recreating it.
        return super.getItemPosition(object);
    }

    /**
     * Stores the address that getItemPosition(Object) hands to each page fragment, then calls
     * notifyDataSetChanged().
     */
    public void setAddress(Address address) {
        this.address = address;
        // The ViewPager answers this by calling getItemPosition once for every attached page,
        // which is how the new address reaches them.
        notifyDataSetChanged();
    }

    public Address getAddress() {
        return address;
    }
}
