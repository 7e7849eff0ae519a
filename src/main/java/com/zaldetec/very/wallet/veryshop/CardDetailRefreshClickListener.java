package com.zaldetec.very.wallet.veryshop;

import android.view.View;

/**
 * Claim button (btn_ok): claims the card, then the detail is reloaded.
 */
final class CardDetailRefreshClickListener implements View.OnClickListener {

	final ShopCardDetailActivity activity;

	CardDetailRefreshClickListener(ShopCardDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.receiveCard();
	}

}
