/*
 * Finishes the search activity on any tap of the view it is attached to, leaving the screen.
 */
package com.zaldetec.very.wallet.veryshop;

import android.view.View;

final class ShopSearchBackListener implements View.OnClickListener {

	final ShopSearchActivity activity;

	ShopSearchBackListener(ShopSearchActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public final void onClick(View arg0) {
		this.activity.finish();
	}
}
