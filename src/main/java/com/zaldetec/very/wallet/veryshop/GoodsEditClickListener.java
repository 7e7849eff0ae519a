/*
 * Routes the title bar's right button to GoodsListActivity.toggleEditMode.
 */
package com.zaldetec.very.wallet.veryshop;

import android.view.View;

/**
 * Title right button: switches the goods list in and out of edit mode.
 */
final class GoodsEditClickListener implements View.OnClickListener {

	final GoodsListActivity activity;

	GoodsEditClickListener(GoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.toggleEditMode();
	}
}
