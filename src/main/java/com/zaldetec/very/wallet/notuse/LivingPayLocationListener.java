/*
 * Location callback for the payment step-one screen. The platform LocationListener methods are
 * empty, and all the work happens in a(AMapLocation). When the location is non-null and
 * amapLocation.a().a() returns 0, it toasts the text from c(). Unless the activity is finishing,
 * it then replaces any showing LocationConfirmPopup with a new one centred on screen.
 */
package com.zaldetec.very.wallet.notuse;

import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;

import com.amap.api.location.AMapLocation;

final class LivingPayLocationListener implements com.amap.api.location.e {

	final LivingPayStep1Activity activity;
	
	LivingPayLocationListener(LivingPayStep1Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
	
	@Override
	public void onProviderEnabled(String provider) {
	}
	
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}
	
	@Override
	public void onLocationChanged(Location location) {
	}
	
	@Override
	public void a(AMapLocation amapLocation) {
		// Both conditions guard everything below; for a null location or a non-zero result,
		// nothing happens.
		if (amapLocation != null && amapLocation.a().a() == 0) {
			Double geoLat = amapLocation.getLatitude();
			Double geoLng = amapLocation.getLongitude();
			StringBuffer sb = new StringBuffer();
			sb.append(amapLocation.c()).append(amapLocation.e())
			.append(amapLocation.h()).append(amapLocation.g());
			activity.showToast("您的定位地址在---->" + amapLocation.c());
			// The toast is still shown, but no popup is created once the activity is finishing.
			if (activity.isFinishing()) {
				return;
			}
			// Each fix dismisses any popup still showing, then creates and shows a new one
			// in locationHelper.
			if (activity.locationHelper != null && activity.locationHelper.isShowing()) {
				activity.locationHelper.dismiss();
			}
			// The popup receives the same c() text as the toast, with the static currentActivity
			// as its context.
			activity.locationHelper = new LocationConfirmPopup(activity, LivingPayStep1Activity.currentActivity, amapLocation.c());	
			// cityButton only supplies the window to attach to; Gravity.CENTER with offsets 0, 0
			// places the popup in the middle.
			activity.locationHelper.showAtLocation(activity.cityButton, Gravity.CENTER, 0, 0);
		}
	}

}
