/*
 * Sends a tap on a transfer list row to the right screen, based on the record's type.
 */
package com.zaldetec.very.wallet.transfer;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;

final class TransferItemClickListener implements AdapterView.OnItemClickListener {

	TransferItemClickListener(TransferActivity transferactivity) {
		activity = transferactivity;
	}
	
	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i,long l) {
		// The position indexes payItems directly, so row 0 is the fixed "to my friends" entry that
		// TransferHandler adds.
		TransferRecord item = (TransferRecord) activity.payItems.get(i);
		if (item.type == -1) {
			Intent intent = new Intent();
			intent.setClass(TransferActivity.currentActivity, FriendsActivity.class);
			activity.startActivity(intent);
			return;
		}
		// Type 0 opens the account transfer screen with flag "History" and the record's name and
		// phone as extras.
		if (item.type == 0) {
			Intent intent = new Intent();
			intent.putExtra("flag","History");
			intent.putExtra("name",item.realName);
			intent.putExtra("number",item.telephone);
			intent.setClass(TransferActivity.currentActivity, TransferToAccountActivity.class);
			activity.startActivity(intent);
		} else {
			// Any type other than -1 and 0 opens the system contact picker. Request code 1000 tags
			// the picked contact on return.
			Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
			activity.startActivityForResult(intent, 1000);
		}
	}
	
	final TransferActivity activity;
}
