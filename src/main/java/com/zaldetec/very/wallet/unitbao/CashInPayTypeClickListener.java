/*
 * Opens the payment-type picker for the cash-in screen whenever its view is clicked.
 */
package com.zaldetec.very.wallet.unitbao;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.recharge.PayTypeSelectAcivity;

final class CashInPayTypeClickListener implements View.OnClickListener {

	final CashInActivity activity;
	
	CashInPayTypeClickListener(CashInActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		
		Intent intent = new Intent();
		
		intent.setClass(activity, PayTypeSelectAcivity.class);
		// The picker's result comes back to the activity's onActivityResult under request code
		// 2759.
		activity.startActivityForResult(intent, 2759);

	}

}
