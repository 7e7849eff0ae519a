/*
 * Empties the search screen's keyword field on tap; the stored keyword value itself is not touched
 * here.
 */
package com.zaldetec.very.wallet.veryshop;

import android.view.View;

final class ShopSearchClearListener implements View.OnClickListener {

	final ShopSearchActivity activity;

	ShopSearchClearListener(ShopSearchActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public final void onClick(View arg0) {
		this.activity.keywordEt.setText("");
	}
}
