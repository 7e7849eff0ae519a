/*
 * Click handler for AirBillDetailActivity that launches the system contact picker on the Contacts
 * table.
 */
package com.zaldetec.very.wallet.ticket;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

/**
 * Opens the phone book; the picked contact comes back to onActivityResult with request code 0.
 */
final class GetTelListener implements View.OnClickListener {
	final AirBillDetailActivity activity;

	GetTelListener(AirBillDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		// Request code 0 is how onActivityResult tells this pick apart from other results.
		activity.startActivityForResult(intent, 0);
	}
}
