/*
 * Stand-in for the weather SDK (not served by any registry): keeps addresses and fetched weather
 * in memory. saveAddress is how a run or a test supplies locations, since finding them is a
 * device and server job.
 */
package com.tohsoft.weathersdk.data;

import com.tohsoft.weathersdk.models.Address;
import com.tohsoft.weathersdk.models.weather.WeatherEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataHelper {
    private final Map<Long, Address> addresses = new LinkedHashMap<>();
    private final Map<String, WeatherEntity> entitiesByTime = new HashMap<>();

    public synchronized Address getAddress(long addressId) {
        return addresses.get(addressId);
    }

    public synchronized List<Address> getAddressList() {
        return new ArrayList<>(addresses.values());
    }

    public synchronized void saveAddress(Address address) {
        addresses.put(address.getId(), address);
    }

    /**
     * The weather of one day of an address, as fetched for that time.
     */
    public synchronized WeatherEntity getWeatherEntity(long addressId, long time) {
        return entitiesByTime.get(addressId + "," + time);
    }

    public synchronized void saveWeatherEntity(long addressId, long time, WeatherEntity entity) {
        entitiesByTime.put(addressId + "," + time, entity);
    }
}
