/*
 * For each fix that passes its check, stores the coordinates in MyApplication and settles the
 * activity's city. It then shows the city name and starts the zone, all-cards and my-cards
 * requests, in that order. The four remaining callbacks do nothing.
 */
package com.zaldetec.very.wallet.main;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.entity.CityModel;

import java.util.ArrayList;

/** 
 * 定位成功后确定城市并加载商圈和优惠卡
 */
final class YouHuiCardLocationListener implements
		com.amap.api.location.e {
	final YouHuiCardActivity activity;

	YouHuiCardLocationListener(YouHuiCardActivity youHuiCardActivity) {
		this.activity = youHuiCardActivity;
	}

	@Override
	public void a(AMapLocation amapLocation) {
		if (amapLocation != null && amapLocation.a().a() == 0) {
			MyApplication.latitude = amapLocation.getLatitude();
			MyApplication.longitude = amapLocation.getLongitude();
			StringBuffer sb = new StringBuffer();
			sb.append(amapLocation.c() + "" + amapLocation.e()
					+ amapLocation.h() + amapLocation.g());
			activity.cityName = amapLocation.c();
			// The last character is dropped before the lookup; an empty city name skips the
			// lookup and uses the default city.
			int len = activity.cityName.length();
			ArrayList<CityModel> city = len == 0 ? new ArrayList<CityModel>()
					: YouHuiCardActivity.searchCities(activity, activity.cityName
					.substring(0, len - 1));
			// The first matching city supplies cityId; with no match, a fixed default id and name
			// are used, so the requests that follow always have a city.
			if (city.size() > 0) {
				activity.cityId 
				= city.get(0).getCityId();
			} else {
				activity.cityId = "310100";
				activity.cityName = "上海";
			}
			activity.cityText.setText(activity.cityName);
			// The requests start only after cityId is settled, because the zone and all-card
			// requests are sent with it.
			activity.loadZones(activity.cityId);
			// 获取全部优惠卡
			activity.loadVipCards(activity.uuid, activity.cityId, 1);
			// 获取我的优惠卡
			activity.loadMyCards(activity.uuid, 1);
		}
	}

	/**
	 * Left empty; updates reach this listener through the AMapLocation callback above.
	 */
	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String location, int ia, Bundle bundle) {

	}

}
