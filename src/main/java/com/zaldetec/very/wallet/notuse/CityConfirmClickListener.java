/*
 * On click, writes the detected city string into the popup activity's city button and dismisses
 * the popup.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.View;

final class CityConfirmClickListener implements View.OnClickListener {
	private final String city;
	final LocationConfirmPopup popup;

	CityConfirmClickListener(LocationConfirmPopup locationConfirmPopup, String str) {
		popup = locationConfirmPopup;
		city = str;
	}
	
	@Override
	public final void onClick(View view) {
        popup.activity.cityButton.setText(city);
        popup.dismiss();
	}
}
