/*
 * Reacts to each edit of the phone field by its length. Up to 3 characters shows the stored
 * history, 4 to 10 shows contacts matching the text, and exactly 11 requests prices for that
 * number. Longer text only clears the status.
 */
package com.zaldetec.very.wallet.recharge;

import android.text.Editable;
import android.text.TextWatcher;

import com.zaldetec.very.wallet.entity.PersonInfo;

final class PhoneTextWatcher implements TextWatcher {
	final NewPhoneRechargeActivity activity;

	PhoneTextWatcher(NewPhoneRechargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable arg0) {
	}

	@Override
	public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() != 11) {
			activity.phoneStatus.setText("");
		}
		// phones backs the suggestion adapter. It is refilled either from orders (history) or from
		// contacts (search results), and the adapter is notified each time.
		if(s.length() <= 3){
			 activity.contacts.clear();
			 activity.phones.clear();
			 activity.phones.addAll(activity.orders);
			 activity.phoneAdapter.notifyDataSetChanged();
		}
		if ((s.length() > 3) && (s.length() < 11)) {
			NewPhoneRechargeActivity.searchContacts(activity, s.toString());
			for (int i = 0; i < activity.contacts.size(); i++) {
				Object phone = ((PersonInfo) activity.contacts.get(i)).getPhone().get(0);
				String name = ((PersonInfo) activity.contacts.get(i)).getName();
			}

			activity.phones.clear();
			activity.phones.addAll(activity.contacts);
			activity.phoneAdapter.notifyDataSetChanged();
		} else if (s.length() == 11) {
			activity.requestChargeStep1(activity.uuid, s.toString());
		}
	}
}
