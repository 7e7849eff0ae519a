/*
 * Chooses first class in the seat popup: the owner's cabin code becomes "F", its label is shown
 * and the popup closes.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;

final class FirstSeatListener implements View.OnClickListener {
	final SeatPopupWindow popup;

	FirstSeatListener(SeatPopupWindow p) {
		popup = p;
	}

	@Override
	public final void onClick(View view) {
		popup.owner.cabinCode = "F";
		popup.owner.seatText.setText("头等舱");
		popup.dismiss();
	}
}
