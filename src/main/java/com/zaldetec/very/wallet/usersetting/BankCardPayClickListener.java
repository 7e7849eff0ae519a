/*
 * Confirms quick pay for the selected card. If the terms are not agreed to, it shows a fixed toast
 * and stops. Otherwise it requests authorization with the phone number and the bak_seq of the card
 * at cardNumbers index 0, then closes the dialog.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

final class BankCardPayClickListener implements View.OnClickListener {
final BankCardCenterActivity activity;

BankCardPayClickListener(BankCardCenterActivity activity) {
	this.activity = activity;
}

@Override
public void onClick(View paramView) {
	if (!activity.quickPayChecked) {
		activity.showToast("\u8bf7\u9605\u8bfb\u5e76\u540c\u610f\u975e\u5e38\u94b1\u5305\u501f\u8bb0\u5361\u5feb\u6377\u652f\u4ed8\uff08\u4ee3\u6263\uff09\u670d\u52a1\u534f\u8bae");
		return;
	}
	BankCardCenterActivity.requestCcbAuth(activity, activity.telephone,
			activity.cards.get(activity.cardNumbers.get(0)).bak_seq);
	activity.dialog.dismiss();
}
}
