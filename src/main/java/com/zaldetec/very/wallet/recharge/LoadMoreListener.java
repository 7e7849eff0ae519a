/*
 * Click handler that opens a contact picker for NewPhoneRechargeActivity. It uses the legacy
 * people content URI, and the pick comes back under request code 100.
 */
package com.zaldetec.very.wallet.recharge;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Contact button: picks a contact; the result comes back to onActivityResult with request 100.
 */
final class LoadMoreListener implements View.OnClickListener {
	final NewPhoneRechargeActivity activity;

	LoadMoreListener(NewPhoneRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// This action string has the same value as Intent.ACTION_PICK.
		Intent intent = new Intent("android.intent.action.PICK");
		intent.setData(Uri.parse("content://contacts/people"));
		activity.startActivityForResult(intent, 100);
	}
}
