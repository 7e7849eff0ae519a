/*
 * Closes the bank card popup when its view is clicked, with no other effect.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
	final BankCardPopupWindow popup;

	DismissClickListener(BankCardPopupWindow p) {
		popup = p;
	}

	@Override
	public final void onClick(View view) {
		popup.dismiss();
	}
}
