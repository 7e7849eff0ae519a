/*
 * Handles the pay button on the cash-in screen. It checks that a payment type has been chosen and
 * reads the typed amount. It then opens the pay-password screen with the cash-in details attached
 * as intent extras.
 */
package com.zaldetec.very.wallet.unitbao;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.usersetting.NewPayPasswordActivity;

final class CashInPayClickListener implements View.OnClickListener {

	final CashInActivity activity;
	
	CashInPayClickListener(CashInActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		// An empty payType means no method has been picked yet. The click stops after the toast,
		// so no intent is built or started.
		if (activity.payType.equals("")) {
			activity.showToast("请选择支付方式");
			return;
		}
		
		// The amount is stored on the activity as well as sent, so the activity keeps the last
		// submitted value.
		activity.balance = activity.amountInput.getText().toString().trim();

		
		// 支付逻辑 余额 用验证支付密码
		
		
			Intent intent = new Intent();

			
			// Cash-in sends type "4", while the cash-out confirm sends "5" to the same password
			// screen.
			intent.putExtra("type", "4");
			intent.putExtra("cashin_type", activity.payType);
			intent.putExtra("cashin_cardno", activity.cardNumber);
			intent.putExtra("cashin_money", activity.balance);
		
			intent.setClass(CashInActivity.currentActivity,
					NewPayPasswordActivity.class);
			activity.startActivity(intent);
		
		

	
	}
}
