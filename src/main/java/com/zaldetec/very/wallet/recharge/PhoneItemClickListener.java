/*
 * Handles a tap on a suggestion: it copies the entry's first phone number and its name into the
 * activity's fields, then empties the suggestion list.
 */
package com.zaldetec.very.wallet.recharge;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.PersonInfo;

final class PhoneItemClickListener implements AdapterView.OnItemClickListener {
	final NewPhoneRechargeActivity activity;
	
	PhoneItemClickListener(NewPhoneRechargeActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong) {
		NewPhoneRechargeActivity.updatePhoneFields(activity,
			(String)((PersonInfo)activity.phones.get(paramInt)).getPhone().get(0), ((PersonInfo)activity.phones.get(paramInt)).getName());
		// phones is the adapter's backing list, so clearing it and notifying removes every
		// suggestion once a choice is made.
		activity.phones.clear();
		activity.phoneAdapter.notifyDataSetChanged();
	}
}
