/*
 * Handles a tap on a row's add button: it records the row in the activity, then posts message 5 to
 * friendHandler, carrying that contact's transfer user id, and friendHandler answers with
 * addFriend.
 */
package com.zaldetec.very.wallet.transfer;

import android.os.Message;
import android.view.View;

import com.zaldetec.very.wallet.entity.PersonInfo;

final class AddFriendClickListener implements View.OnClickListener {

	private final int position;
	final ContactsAdapter adapter;

	AddFriendClickListener(ContactsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// This is stored so that the later what-4 reply marks this same row of displayContacts as
		// a friend.
		adapter.activity.selectedPosition = position;
		Message msg = new Message();
		msg.what = 5;
		msg.obj = ((PersonInfo) adapter.items.get(position)).getTransfer_user_id();
		adapter.activity.friendHandler.sendMessage(msg);
	}
}
