/*
 * Chooses economy class in the seat popup: the owner's cabin code becomes "Y", its label is shown
 * and the popup closes.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;

final class EconomySeatListener implements View.OnClickListener {
	final SeatPopupWindow popup;

	EconomySeatListener(SeatPopupWindow p) {
		popup = p;
	}

	@Override
	public final void onClick(View view) {
		popup.owner.cabinCode = "Y";
		popup.owner.seatText.setText("经济舱");
		popup.dismiss();
	}
}
