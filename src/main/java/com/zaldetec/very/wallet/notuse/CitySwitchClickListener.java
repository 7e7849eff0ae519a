/*
 * On click, starts CityListActivity for a result with request code 200 and then dismisses the
 * popup. The popup's activity starts it, so that activity receives the answer, and the stored
 * context only builds the intent.
 */
package com.zaldetec.very.wallet.notuse;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.CityListActivity;

final class CitySwitchClickListener implements View.OnClickListener {
	private final Context context;
	final LocationConfirmPopup popup;

	CitySwitchClickListener(LocationConfirmPopup locationConfirmPopup, Context ctx) {
		popup = locationConfirmPopup;
		context = ctx;
	}
	
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(context, CityListActivity.class);
		popup.activity.startActivityForResult(intent, 200);
		popup.dismiss();
	}
}
