/*
 * Chooses business class in the seat popup: the owner's cabin code becomes "C", its label is shown
 * and the popup closes.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;

final class BusinessSeatListener implements View.OnClickListener {
	final SeatPopupWindow popup;

	BusinessSeatListener(SeatPopupWindow p) {
		popup = p;
	}

	@Override
	public final void onClick(View view) {

		popup.owner.cabinCode = "C";
		popup.owner.seatText.setText("商务舱");
		popup.dismiss();
	}
}
