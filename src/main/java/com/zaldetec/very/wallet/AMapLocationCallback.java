/*
 * Receives location fixes for CityListActivity through a(AMapLocation); the four provider
 * callbacks are empty. When a fix arrives and its a().a() value is 0, it shows location.c() in
 * autoPositionText and stores it as selectedCityId. It then asks the activity to resolve a city id
 * from the fix's latitude and longitude.
 */
package com.zaldetec.very.wallet;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.e;

final class AMapLocationCallback implements e {

	AMapLocationCallback(CityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLocationChanged(Location location) {

	}

	@Override
	public final void onProviderDisabled(String armap) {

	}

	@Override
	public final void onProviderEnabled(String armap) {

	}

	@Override
	public final void onStatusChanged(String arg0, int arg1, Bundle arg2) {

	}

	@Override
	public final void a(AMapLocation location) {
		// A null fix or a nonzero a().a() value changes nothing and sends no request.
		if (location != null) {
			if (location.a().a() == 0) {
				Double geoLat = location.getLatitude();
				Double geoLng = location.getLongitude();
				StringBuffer sb = new StringBuffer();
				sb.append(location.c() + location.e()
						+ location.h() + location.g());

				this.activity.autoPositionText.setText(location.c());
				this.activity.selectedCityId = location.c();
				CityListActivity.requestCityIdByLocation(activity, geoLat, geoLng);
			}
		}
	}

	final CityListActivity activity;

}
