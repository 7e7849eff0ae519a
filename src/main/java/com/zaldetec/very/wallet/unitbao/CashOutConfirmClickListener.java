/*
 * Confirms a cash-out. It reads the trimmed amount into the activity's balance and opens the
 * pay-password screen with type "5" and that amount as extras.
 */
package com.zaldetec.very.wallet.unitbao;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.usersetting.NewPayPasswordActivity;

final class CashOutConfirmClickListener implements View.OnClickListener {

	final CashOutActivity activity;
	
	CashOutConfirmClickListener(CashOutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		activity.balance = activity.amountInput.getText().toString().trim();

			Intent intent = new Intent();

			intent.putExtra("type", "5");
			intent.putExtra("cashout_money", activity.balance);
		
			// The static currentActivity is the intent's context, while the launch itself goes
			// through this listener's activity.
			intent.setClass(CashOutActivity.currentActivity,
					NewPayPasswordActivity.class);
			activity.startActivity(intent);
			
	
	}
}
