/*
 * On refresh, sets restarted and requests page 1, so the handler replaces the card list rather
 * than appending to it and resets currentPage.
 */
package com.zaldetec.very.wallet.veryshop;

import com.zaldetec.very.wallet.view.OnCompleteListener;

final class ShopSearchResultRefreshListener implements OnCompleteListener {

	final ShopSearchResultActivity activity;

	ShopSearchResultRefreshListener(ShopSearchResultActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public final void onComplete() {
		this.activity.restarted = true;
		this.activity.loadCardList(this.activity.userUuid, this.activity.cityId, 1);
	}
}
