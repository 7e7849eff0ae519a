/*
 * Re-runs the friend search on every edit of the search field and refreshes the contact list.
 * Digit input of up to two characters reloads all friends, and three or more digits search by
 * phone. Chinese text searches by real name, and any other text searches by pinyin. Each result is
 * sorted before display.
 */
package com.zaldetec.very.wallet.transfer;

import android.text.Editable;
import android.text.TextWatcher;

import com.zaldetec.very.wallet.util.Validator;

final class SearchTextWatcher implements TextWatcher {
	
	final FriendsActivity activity;
	
	SearchTextWatcher(FriendsActivity activity){
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		if(Validator.isDigits(s.toString())){
			if(s.length()<=2){
				activity.friends = activity.queryFriends();
				activity.sortFriends(activity.friends);
				// The contacts list is emptied and refilled in place rather than replaced, so
				// anything holding that same list object sees the new rows.
				FriendsActivity.contacts.clear();
				FriendsActivity.contacts.addAll(activity.friends);
			}
			if(s.length()>=3){
				activity.selectedFriends.clear();
				activity.selectedFriends = FriendsActivity.queryFriendsByPhone(activity, s.toString());
				activity.sortFriends(activity.selectedFriends);
				activity.contacts.clear();
				activity.contacts.addAll(activity.selectedFriends);
			}
		}else{
			if(Validator.isChineseText(s.toString())){
				activity.selectedFriends.clear();
				activity.selectedFriends = FriendsActivity.queryFriendsByRealname(activity, s.toString());
				activity.sortFriends(activity.selectedFriends);
				activity.contacts.clear();
				activity.contacts.addAll(activity.selectedFriends);
			}else{
				activity.selectedFriends.clear();
				activity.selectedFriends = FriendsActivity.queryFriendsByPinyin(activity, s.toString());
				activity.sortFriends(activity.selectedFriends);
				activity.contacts.clear();
				activity.contacts.addAll(activity.selectedFriends);
			}
		}
		// Notifying after every branch makes the adapter redraw from the refilled list.
		activity.contactsAdapter.notifyDataSetChanged();
	}

}
