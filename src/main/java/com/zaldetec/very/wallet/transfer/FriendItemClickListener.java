/*
 * Opens TransferToAccountActivity for the tapped friend and then finishes FriendsActivity. The
 * extras are the flag "Contacts", the real name and the first phone number.
 */
package com.zaldetec.very.wallet.transfer;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.PersonInfo;

final class FriendItemClickListener implements AdapterView.OnItemClickListener {

	final FriendsActivity activity;

	FriendItemClickListener(FriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.putExtra("flag", "Contacts");
		// The position indexes FriendsActivity.contacts, the static list that
		// FriendsMessageHandler fills and hands to the adapter.
		intent.putExtra("name", ((PersonInfo) FriendsActivity.contacts.get(position)).getRealname());
		intent.putExtra("number", (String) ((PersonInfo) FriendsActivity.contacts.get(position)).getPhone().get(0));
		intent.setClass(FriendsActivity.currentActivity, TransferToAccountActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
