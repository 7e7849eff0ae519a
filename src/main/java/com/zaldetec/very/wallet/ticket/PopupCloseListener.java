/*
 * Closes the seat popup from its OK button without changing the chosen cabin.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;

final class PopupCloseListener implements View.OnClickListener {
	final SeatPopupWindow popup;

	PopupCloseListener(SeatPopupWindow p) {
		popup = p;
	}

	@Override
	public final void onClick(View view) {
		popup.dismiss();
	}
}
