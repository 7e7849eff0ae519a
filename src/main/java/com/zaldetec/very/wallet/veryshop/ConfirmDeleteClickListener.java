/*
 * Delete dialog's confirm button: calls deleteCard on the detail activity, then dismisses the
 * shared activity.dialog.
 */
package com.zaldetec.very.wallet.veryshop;

import android.view.View;

final class ConfirmDeleteClickListener implements View.OnClickListener {

	final ShopCardDetailActivity activity;

	ConfirmDeleteClickListener(ShopCardDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.deleteCard();
		activity.dialog.dismiss();
	}

}
