/*
 * Receives location results through the a(AMapLocation) callback and copies latitude, longitude
 * and the c() value into static fields on MyApplication, where other code can read them. The four
 * Android location callbacks below it are left empty.
 */
package com.zaldetec.very.wallet.main;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.e;
import com.zaldetec.very.wallet.MyApplication;

final class AmapLocationListener implements e {
    final NewMainActivity activity;

    AmapLocationListener(NewMainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void a(AMapLocation aMapLocation) {
        // A null result, or any value other than 0 from aMapLocation.a().a(), leaves the previous
        // MyApplication values untouched.
        if (aMapLocation != null && aMapLocation.a().a() == 0) {
            MyApplication.latitude = aMapLocation.getLatitude();
            MyApplication.longitude = aMapLocation.getLongitude();
            // address text is assembled but not kept
            new StringBuffer()
                    .append(new StringBuilder(String.valueOf(aMapLocation.c())).append(aMapLocation.e())
                    .append(aMapLocation.h()).append(aMapLocation.g()).toString());
            // locationArea takes the same c() value that starts the assembled text.
            MyApplication.locationArea = aMapLocation.c();
        }
    }

    @Override
    public final void onLocationChanged(Location arg0) {
    }

    @Override
    public final void onProviderDisabled(String arg0) {
    }

    @Override
    public final void onProviderEnabled(String arg0) {
    }

    @Override
    public final void onStatusChanged(String arg0, int arg1, Bundle arg2) {
    }
}
