/*
 * Receives AMap location callbacks. When amapLocation.a().a() returns 0, it copies the latitude,
 * the longitude and the value of c() into static fields of MyApplication, where other code can
 * read them. The platform LocationListener callbacks have empty bodies.
 */
package com.zaldetec.very.wallet.notuse;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.zaldetec.very.wallet.MyApplication;

/**
 * 位置信息监听函数
 */
final class MainLocationListener implements com.amap.api.location.e {
	final MainActivity mainActivity;

	MainLocationListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void a(AMapLocation amapLocation) {
		// A null result leaves the previously stored coordinates and area unchanged.
		if (amapLocation != null) {
			// Any other value from a().a() also leaves the stored fields as they were.
			if (amapLocation.a().a() == 0) {
				// 解析定位结果
				MyApplication.latitude = amapLocation.getLatitude();
				MyApplication.longitude = amapLocation.getLongitude();
				StringBuffer sb = new StringBuffer();
				sb.append(amapLocation.c() + amapLocation.e() + amapLocation.h() + amapLocation.g());
				MyApplication.locationArea = amapLocation.c();
			}
		}
	}

	@Override
	public final void onLocationChanged(Location location) {
	}

	@Override
	public final void onProviderDisabled(String provider) {
	}

	@Override
	public final void onProviderEnabled(String provider) {
	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {
	}
}
