/*
 * On a long press, opens a DeletePopupWindow for the pressed friend from the static contacts list,
 * shown at the list view. Returning true consumes the press, so no ordinary item click follows.
 */
package com.zaldetec.very.wallet.transfer;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.PersonInfo;

final class FriendItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final FriendsActivity activity;

	FriendItemLongClickListener(FriendsActivity activity) {
		this.activity = activity;
	}

	public final boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
		activity.contactsAdapter.notifyDataSetChanged();
		new DeletePopupWindow(activity, FriendsActivity.currentActivity,
				(PersonInfo) FriendsActivity.contacts.get(position)).showAtLocation(activity.listView, 268435456, 0, 0);
		return true;
	}
}
