/*
 * Closes the activity's dialog when the bound view is tapped. The dialog field must already hold a
 * shown dialog.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

final class BankCardDismissListener implements View.OnClickListener {
final BankCardCenterActivity activity;

BankCardDismissListener(BankCardCenterActivity activity) {
	this.activity = activity;
}

@Override
public void onClick(View paramView) {
	activity.dialog.dismiss();
}
}
