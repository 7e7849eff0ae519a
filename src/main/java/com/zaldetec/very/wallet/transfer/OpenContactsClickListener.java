/*
 * Opens ContactsActivity from the friends screen without finishing FriendsActivity, so the friends
 * screen stays on the back stack beneath it.
 */
package com.zaldetec.very.wallet.transfer;

import android.content.Intent;
import android.view.View;

final class OpenContactsClickListener implements View.OnClickListener {

	final FriendsActivity activity;

	OpenContactsClickListener(FriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(FriendsActivity.currentActivity, ContactsActivity.class);
		activity.startActivity(intent);
	}
}
