/*
 * Receives location fixes from the AMap SDK through callback a. A fix is used only when it is
 * non-null and its a().a() returns 0. Its latitude and longitude are stored on the activity, a
 * city-id lookup by those coordinates is started, and c() becomes cityName and the city button's
 * text. The four android.location callbacks do nothing.
 */
package com.zaldetec.very.wallet.hotel;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;

final class LocationUpdateListener implements com.amap.api.location.e {

    final HotelCenterActivity activity;

    LocationUpdateListener(HotelCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.a().a() == 0) {
            // getLatitude and getLongitude are boxed into Double here and passed to both the
            // activity fields and the lookup.
            Double aLatitude = aMapLocation.getLatitude();
            Double aLongitude = aMapLocation.getLongitude();
            activity.latitude = aLatitude;
            activity.longitude = aLongitude;
            // cityChanged makes SearchClickListener send these coordinates as lng and lat instead
            // of "0".
            activity.cityChanged = true;
            activity.requestCityIdByGeocode(aLatitude, aLongitude);
            StringBuffer sb = new StringBuffer();
            sb.append((new StringBuilder(String.valueOf(aMapLocation.c()))).append(aMapLocation.e()).append(aMapLocation.h()).append(aMapLocation.g()).toString());
            activity.cityName = aMapLocation.c();
            activity.cityButton.setText(activity.cityName);
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }
}
