/*
 * Opens ProtocolActivity with the argument "2" from the detail screen's static currentActivity
 * reference, not from the stored activity field.
 */
package com.zaldetec.very.wallet.veryshop;

import android.view.View;

import com.zaldetec.very.wallet.main.ProtocolActivity;

final class ShopPayProtocolListener implements View.OnClickListener {

	final ShopPayDetailActivity activity;

	ShopPayProtocolListener(ShopPayDetailActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public final void onClick(View arg0) {
		ProtocolActivity.start(ShopPayDetailActivity.currentActivity, "2");
	}
}
