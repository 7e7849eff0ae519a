package com.zaldetec.very.wallet.veryshop;

import android.view.View;

/**
 * Back button handler; it only calls activity.getMacAddress().
 */
final class CardDetailBackClickListener implements View.OnClickListener {

	final ShopCardDetailActivity activity;

	CardDetailBackClickListener(ShopCardDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.getMacAddress();
	}

}
