/*
 * Finishes the search result activity when the view it is attached to is tapped, leaving that
 * screen.
 */
package com.zaldetec.very.wallet.veryshop;

import android.view.View;

final class ShopSearchResultBackListener implements View.OnClickListener {

	final ShopSearchResultActivity activity;

	ShopSearchResultBackListener(ShopSearchResultActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public final void onClick(View arg0) {
		this.activity.finish();
	}
}
