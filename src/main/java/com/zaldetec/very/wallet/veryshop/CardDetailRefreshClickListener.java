package com.zaldetec.very.wallet.veryshop;

import android.view.View;

/**
 * Refresh button; reloads the card detail through the activity.
 */
final class CardDetailRefreshClickListener implements View.OnClickListener {

	final ShopCardDetailActivity activity;

	CardDetailRefreshClickListener(ShopCardDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refreshCardDetail();
	}

}
