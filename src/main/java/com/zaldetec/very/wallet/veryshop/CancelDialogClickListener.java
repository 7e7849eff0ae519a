/*
 * Cancel button of the card detail activity's dialog: it only dismisses activity.dialog and leaves
 * the card untouched.
 */
package com.zaldetec.very.wallet.veryshop;

import android.view.View;

final class CancelDialogClickListener implements View.OnClickListener {

	final ShopCardDetailActivity activity;

	CancelDialogClickListener(ShopCardDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}

}
