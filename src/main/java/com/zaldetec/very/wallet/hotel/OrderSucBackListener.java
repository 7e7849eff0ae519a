/*
 * Leaves the order-success screen by opening BillActivity from the static current activity and
 * then finishing this activity.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;

import com.zaldetec.very.wallet.main.BillActivity;

final class OrderSucBackListener implements View.OnClickListener {

	final HotelOrderSucActivity activity;

	OrderSucBackListener(HotelOrderSucActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		BillActivity.start(HotelOrderSucActivity.currentActivity);
		activity.finish();
	}
}
