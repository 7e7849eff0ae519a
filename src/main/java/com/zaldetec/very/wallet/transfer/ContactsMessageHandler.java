/*
 * Applies messages from ContactsNetCallback and the add button, on this handler's thread, by what
 * code. 0 shows the text as a toast, 1 and 3 replace the displayed list, 4 marks the selected row
 * as a friend, and 5 starts an add-friend request.
 */
package com.zaldetec.very.wallet.transfer;

import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.entity.PersonInfo;

import java.util.List;

final class ContactsMessageHandler extends Handler {

	final ContactsActivity activity;

	ContactsMessageHandler(ContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				activity.showToast(msg.obj.toString());
				break;
			case 1:
				// Cases 1 and 3 rebuild the list the same way, sorting it before the adapter
				// builds its letter index from it. Case 1 uploads when hasUnsavedIds is set and
				// otherwise saves locally, while case 3 always saves locally.
				activity.displayContacts.clear();
				activity.displayContacts.addAll((List<PersonInfo>) msg.obj);
				activity.sortContacts(activity.displayContacts);
				activity.markFriends();
				activity.adapter = new ContactsAdapter(activity, activity,
						activity.displayContacts);
				activity.contactList.setAdapter(activity.adapter);
				activity.refreshLetterIndex();
				if (activity.hasUnsavedIds) {
					activity.uploadContacts(activity.displayContacts);
				} else {
					activity.saveContactsToDb(activity.displayContacts);
				}
				break;
			case 3:
				activity.displayContacts.clear();
				activity.displayContacts.addAll((List<PersonInfo>) msg.obj);
				activity.sortContacts(activity.displayContacts);
				activity.markFriends();
				activity.adapter = new ContactsAdapter(activity, activity,
						activity.displayContacts);
				activity.contactList.setAdapter(activity.adapter);
				activity.refreshLetterIndex();
				activity.saveContactsToDb(activity.displayContacts);
				break;
			case 4:
				// selectedPosition was set by AddFriendClickListener when the click started this
				// request.
				activity.displayContacts.get(activity.selectedPosition).setFriend(true);
				activity.showToast(msg.obj.toString());
				activity.adapter.notifyDataSetChanged();
				break;
			case 5:
				activity.addFriend(msg.obj.toString());
				break;
			default:
				break;
		}
	}
}
