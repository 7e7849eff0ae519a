/*
 * Builds a SeatPopupWindow for the centre screen, anchored on its seat layout, and shows it
 * centred on the tapped view.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.Gravity;
import android.view.View;

final class SeatPopupOpenListener implements View.OnClickListener {
	final AirTicketCenterActivity activity;

	SeatPopupOpenListener(AirTicketCenterActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View view) {
		SeatPopupWindow seatPopupWindow = new SeatPopupWindow(activity, activity, activity.seatLayout);
		seatPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
	}
}
