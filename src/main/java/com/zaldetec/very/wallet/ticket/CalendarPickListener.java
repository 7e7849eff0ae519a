/*
 * Shows the owner's loading indicator, then opens CalendarActivity for a date with request code
 * 300, so the returned date can be told apart from other results.
 */
package com.zaldetec.very.wallet.ticket;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.CalendarActivity;

final class CalendarPickListener implements View.OnClickListener {
	final AirTicketCenterActivity activity;

	CalendarPickListener(AirTicketCenterActivity a) {
		activity = a;
	}

	@Override
	public final void onClick(View view) {
		AirTicketCenterActivity.showLoading();
		Intent intent = new Intent(activity, CalendarActivity.class);
		activity.startActivityForResult(intent,300);
	}
}
