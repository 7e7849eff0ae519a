/*
 * Loads the next card page when the list asks for more. isLoading marks the request so the handler
 * can roll the page back on a failure or an empty page.
 */
package com.zaldetec.very.wallet.veryshop;

import com.zaldetec.very.wallet.view.OnRefreshListener;

final class ShopSearchResultLoadMoreListener implements OnRefreshListener {

	final ShopSearchResultActivity activity;

	ShopSearchResultLoadMoreListener(ShopSearchResultActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public final void onRefresh() {
		this.activity.isLoading = true;
		this.activity.currentPage++;
		this.activity.loadCardList(this.activity.userUuid, this.activity.cityId, this.activity.currentPage);
	}
}
