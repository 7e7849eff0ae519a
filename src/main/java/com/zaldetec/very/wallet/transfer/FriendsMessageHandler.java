/*
 * Applies FriendsNetCallback results on this handler's thread. what 0 toasts the text, what 1
 * installs a new sorted friend list with a fresh adapter and letter index, and what 2 toasts and
 * then calls loadFriends.
 */
package com.zaldetec.very.wallet.transfer;

import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.entity.PersonInfo;

import java.util.List;

final class FriendsMessageHandler extends Handler {

	final FriendsActivity activity;

	FriendsMessageHandler(FriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				activity.showToast(msg.obj.toString());
				break;
			case 1:
				FriendsActivity.contacts.clear();
				FriendsActivity.contacts.addAll((List<PersonInfo>) msg.obj);
				// The list is sorted in place before the adapter, the letter index and the saved
				// table are built from it.
				activity.sortFriends(FriendsActivity.contacts);
				activity.contactsAdapter = new ContactsAdapter2(activity, activity, FriendsActivity.contacts);
				activity.listView.setAdapter(activity.contactsAdapter);
				activity.refreshLetterIndex();
				// The local friends table is replaced by the server list, so search finds them.
				FriendsActivity.clearFriends(activity);
				FriendsActivity.saveFriends(activity, FriendsActivity.contacts);
				break;
			case 2:
				/** 好友删除成功 **/
				activity.showToast(msg.obj.toString());
				activity.loadFriends();
				break;
			default:
				break;
		}
	}
}
