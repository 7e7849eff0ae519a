/*
 * Receives AMap location fixes for the city list screen; only callback a does work, and the four
 * LocationListener methods are empty.
 */
package com.zaldetec.very.wallet.veryshop;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.zaldetec.very.wallet.entity.CityModel;

import java.util.ArrayList;

// 定位成功 得到城市id 如果搜索不到结果 默认上海
final class CityLocationListener implements com.amap.api.location.e {

	final ShopCityListActivity activity;

	CityLocationListener(ShopCityListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	/*
	 * 定位成功后回调函数
	 */
	@Override
	public void a(AMapLocation amapLocation) {
		if (amapLocation != null) {
			// Work proceeds only when amapLocation.a().a() returns 0; otherwise autoPositionText,
			// cityQuery and cityId stay as they were.
			if (amapLocation.a().a() == 0) {
				double geoLat = amapLocation.getLatitude();
				double geoLng = amapLocation.getLongitude();
				StringBuffer sb = new StringBuffer();
				sb.append(amapLocation.c() + amapLocation.e() + amapLocation.h() + amapLocation.g());
				// Showing the located name replaces the locating text that
				// CityConfirmClickListener checks, which lets the user confirm.
				activity.autoPositionText.setText(amapLocation.c());
				activity.cityQuery = amapLocation.c();
				// Drops the last character before searching; an empty city string skips the search
				// and takes the fallback.
				boolean hasCity = activity.cityQuery.length() > 0;
				String searchKey = hasCity ? activity.cityQuery.substring(0, activity.cityQuery.length() - 1) : "";
				ArrayList<CityModel> cltylist = hasCity ? activity.searchCities(searchKey) : new ArrayList<CityModel>();
				// The first match supplies cityId; for example a located name 南京市 searches 南京.
				// With no match, cityId and cityQuery switch to the fixed fallback pair while
				// autoPositionText keeps the located name.
				if (cltylist.size() > 0) {
					activity.cityId = cltylist.get(0).getCityId();
				} else {
					// 没有就上海
					activity.cityId = "310100";
					activity.cityQuery = "上海";
				}
			}
		}
	}

}
