/*
 * Filters the contact list again on each edit of the search box. The chosen query's results are
 * sorted, copied into displayContacts, marked for friends and redrawn by the adapter.
 */
package com.zaldetec.very.wallet.transfer;

import android.text.Editable;
import android.text.TextWatcher;

import com.zaldetec.very.wallet.util.Validator;

final class ContactsSearchWatcher implements TextWatcher {

	final ContactsActivity activity;

	ContactsSearchWatcher(ContactsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Digits search by phone from the third character; with two or fewer digits the full list from
	 * queryContacts is restored. Chinese text searches by name, anything else by pinyin.
	 */
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		if (Validator.isDigits(s.toString())) {
			/** 手机号码输入,开始联想 **/
			if (s.length() <= 2) {
				// dbContacts is replaced here too, so after this branch it holds the freshly
				// loaded full list.
				activity.dbContacts = activity.queryContacts();
				activity.sortContacts(activity.dbContacts);
				activity.displayContacts.clear();
				activity.displayContacts.addAll(activity.dbContacts);
			}
			if (s.length() >= 3) {
				// displayContacts is cleared and refilled rather than reassigned, because the
				// adapter was built on that same list object.
				activity.pendingContacts.clear();
				activity.pendingContacts = activity.queryByPhone(s.toString());
				activity.sortContacts(activity.pendingContacts);
				activity.displayContacts.clear();
				activity.displayContacts.addAll(activity.pendingContacts);
			}
		} else {
			if (Validator.isChineseText(s.toString())) {
				/** 检测汉字时 **/
				activity.pendingContacts.clear();
				activity.pendingContacts = activity.queryByName(s.toString());
				activity.sortContacts(activity.pendingContacts);
				activity.displayContacts.clear();
				activity.displayContacts.addAll(activity.pendingContacts);
			} else {
				/** 检测英文字符时 **/
				activity.pendingContacts.clear();
				activity.pendingContacts = activity.queryByPinyin(s.toString());
				activity.sortContacts(activity.pendingContacts);
				activity.displayContacts.clear();
				activity.displayContacts.addAll(activity.pendingContacts);
			}

		}
		// markFriends runs after every branch and before notifyDataSetChanged, so the rows are
		// redrawn with their friend flags already set.
		activity.markFriends();
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
