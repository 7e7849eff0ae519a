/*
 * Reopens the search screen with the current city id and keywords, so a new search starts from the
 * present query.
 */
package com.zaldetec.very.wallet.veryshop;

import android.view.View;

final class ShopSearchResultSearchListener implements View.OnClickListener {

	final ShopSearchResultActivity activity;

	ShopSearchResultSearchListener(ShopSearchResultActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public final void onClick(View v) {
		ShopSearchActivity.start(ShopSearchResultActivity.currentActivity, this.activity.cityId, this.activity.keywords);
	}
}
