/*
 * Opens the bill screen and finishes the order success screen, so going back from the bills does
 * not return to it.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;

import com.zaldetec.very.wallet.main.BillActivity;

final class OpenBillListener implements View.OnClickListener {
	final AirOrderSuccessActivity activity;

	OpenBillListener(AirOrderSuccessActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View view) {
		BillActivity.start(AirOrderSuccessActivity.currentActivity);
		activity.finish();
	}
}
