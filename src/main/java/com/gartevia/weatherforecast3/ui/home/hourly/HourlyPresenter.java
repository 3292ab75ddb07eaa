/*
 * Loads the hourly forecast for one address and day and pushes it to HourlyContract.View. onCreate
 * looks up the address by ADDRESS_ID, takes the day's time and moon phase from DATA_DAY, shows the
 * header, then calls fetchHourly. fetchHourly runs a WeatherFetchTask for the address coordinates
 * and day. On success and on failure alike, it hides the loader and rereads the stored
 * WeatherEntity for that address and time, so any data already stored is still shown when the
 * fetch fails.
 */
package com.gartevia.weatherforecast3.ui.home.hourly;

import android.os.Bundle;
import android.os.Handler;

import com.utility.ErrorLogger;
import com.utils.NetworkUtils;
import com.devytools.live.weather.radar.R;
import com.gartevia.weatherforecast3.ui.base.mvp.core.fragment.BasePresenter;
import com.gartevia.weatherforecast3.utils.DateUtils;
import com.gartevia.weatherforecast3.utils.WeatherUtils;
import com.tohsoft.weathersdk.WeatherSdk;
import com.tohsoft.weathersdk.network.callback.FetchCallback;
import com.tohsoft.weathersdk.network.task.WeatherFetchTask;
import com.tohsoft.weathersdk.models.Address;
import com.tohsoft.weathersdk.models.weather.DataDay;
import com.tohsoft.weathersdk.models.weather.WeatherEntity;

public class HourlyPresenter extends BasePresenter<HourlyContract.View> implements HourlyContract.Presenter {
	private Address address;
	/**
	 * Day timestamp taken from DataDay; zero means no day was supplied, and fetchHourly then
	 * stops.
	 */
	private long    dataTime;
	private double  moonPhase;

	@Override
	public void onCreate(Bundle bundle) {
		if (bundle == null || getView() == null) return;

		if (context == null) return;

		if (bundle.containsKey("ADDRESS_ID")) {
			long addressId = bundle.getLong("ADDRESS_ID", 0);
			address = WeatherSdk.getInstance().getDataHelper().getAddress(addressId);
		}
		if (bundle.containsKey("DATA_DAY")) {
			DataDay dataDay = bundle.getParcelable("DATA_DAY");
			if (dataDay != null) {
				dataTime = dataDay.getTime();
				moonPhase = dataDay.getMoonPhase();
			}
		}

		// Visible UI
		if (address != null && address.getWeatherEntity() != null && address.getWeatherEntity().getCurrently() != null) {
			// dataTime is in seconds, so it is scaled to milliseconds, and the date is formatted
			// with the address's own timezone offset rather than the device's.
			String dateTime = context.getString(R.string.title_hourly_weather) + " " + DateUtils.formatDate(context, dataTime * 1000L, WeatherUtils.getTimezoneOffset(address.getWeatherEntity().getTimezone()));
			getView().showAddressAndTime(address.getAddressName(), dateTime);
		}

		fetchHourly();
	}


	private void fetchHourly() {
		if (!NetworkUtils.isNetworkAvailable(context)) {
			NetworkUtils.showToast(context, context.getString(R.string.network_not_found));
			getView().hideLoading();
			return;
		}

		// Without a day or an address there is nothing to fetch, and the loader is left as it is.
		if (dataTime == 0 || address == null) return;

		if (getView() == null) return;

		if (NetworkUtils.isNetworkAvailable(context))
			getView().showLoading();

		new WeatherFetchTask(context, new FetchCallback() {
			@Override
			public void onSuccess(String msg, long timestamp) {
				if (getView() != null) {
					getView().hideLoading();

					WeatherEntity weatherEntity = WeatherSdk.getInstance().getDataHelper().getWeatherEntity(address.getId(), dataTime);

					showEntity(weatherEntity);
				}
			}

			@Override
			public void onFailure(String msg, long timestamp) {
				if (getView() != null) {
					getView().hideLoading();

					WeatherEntity weatherEntity = WeatherSdk.getInstance().getDataHelper().getWeatherEntity(address.getId(), dataTime);

					showEntity(weatherEntity);
				}
				ErrorLogger.logError(msg);
			}
		}).fetch(address.getLatitude(), address.getLongitude(), address.getId(), dataTime);
	}

	private void showEntity(WeatherEntity weatherEntity) {
		// The view update is posted to a Handler, so it runs later on the Looper thread that
		// created the Handler instead of inside the fetch callback.
		new Handler().post(() -> {
			// Only entities flagged by getIsHourlyByTime() reach the view; otherwise the screen
			// keeps its previous content.
			if (getView() != null && weatherEntity != null && weatherEntity.getIsHourlyByTime()) {
				getView().showTimezone(weatherEntity.getTimezone());
				getView().showMoonPhase(moonPhase);
				getView().showHourly(weatherEntity.getHourly());
			}
		});
	}
}
