/*
 * Confirms the located city: while autoPositionText still reads the locating text it only shows a
 * toast, otherwise it returns cityQuery and cityId, filled in by CityLocationListener, as result
 * 9999 and closes the screen.
 */
package com.zaldetec.very.wallet.veryshop;

import android.content.Intent;
import android.view.View;

final class CityConfirmClickListener implements View.OnClickListener {

	final ShopCityListActivity activity;

	CityConfirmClickListener(ShopCityListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.autoPositionText.getText().toString().equals("定位中")) {
			activity.showToast("未定位成功，请定位成功后再切换到定位城市");
		} else {
			Intent intent = new Intent();
			intent.putExtra("city", activity.cityQuery);
			intent.putExtra("id", activity.cityId);
			activity.setResult(9999, intent);
			activity.finish();
		}
	}

}
