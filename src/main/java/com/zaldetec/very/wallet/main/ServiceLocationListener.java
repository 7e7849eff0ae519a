/*
 * Receives location updates from the AMap location library. On an accepted fix it stores latitude,
 * longitude and area in MyApplication's static fields, where other code can read them. The four
 * android.location callbacks are empty; only the library callback a does any work.
 */
package com.zaldetec.very.wallet.main;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.zaldetec.very.wallet.MyApplication;

final class ServiceLocationListener implements com.amap.api.location.e {

    final ServiceFragment fragment;

    ServiceLocationListener(ServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLocationChanged(Location location) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void a(AMapLocation amapLocation) {
        // The values are copied only when the location is non-null and its nested a().a() code is
        // 0; otherwise the last stored position stays as it was.
        if (amapLocation != null
                && amapLocation.a().a() == 0) {
            MyApplication.latitude = amapLocation.getLatitude();
            MyApplication.longitude = amapLocation.getLongitude();
            StringBuffer sb = new StringBuffer();
            sb.append(amapLocation.c() + amapLocation.e() + amapLocation.h() + amapLocation.g());
            // locationArea takes the c() value of the location on its own.
            MyApplication.locationArea = amapLocation.c();
        }
    }
}
