/*
 * Opens the protocol screen with code "3". The screen is started from the static currentActivity
 * rather than from the stored activity field.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.main.ProtocolActivity;

final class BankCardProtocolClickListener implements View.OnClickListener {
final BankCardCenterActivity activity;

BankCardProtocolClickListener(BankCardCenterActivity activity) {
	this.activity = activity;
}

@Override
public void onClick(View paramView) {
	ProtocolActivity.start(BankCardCenterActivity.currentActivity, "3");
}
}
