/*
 * Guards the add-card button: the add-card screen opens only while selectedIndex is below ten.
 * BankCardCenterCallback sets selectedIndex to the length of the last card list, so with 10 cards
 * the button shows a fixed toast and returns.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

final class BankCardAddClickListener implements View.OnClickListener {
	final BankCardCenterActivity activity;

	BankCardAddClickListener(BankCardCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		if (activity.selectedIndex >= 10) {
			activity.showToast("\u672c\u8d26\u6237\u6700\u591a\u53ef\u4ee5\u7ed1\u5b9a10\u5f20\u5361\uff0c\u5df2\u8fbe\u5230\u4e0a\u9650");
			return;
		}
		AddBankCardActivity.start(activity);
	}
}
