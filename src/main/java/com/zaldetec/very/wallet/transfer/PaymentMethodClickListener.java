package com.zaldetec.very.wallet.transfer;

import android.view.View;

/**
 * Answers a click on the bank selection row with a "choose payment method" toast only.
 */
final class PaymentMethodClickListener implements View.OnClickListener{

	PaymentMethodClickListener(TransferToBankActivity s) {
		activity = s;
	}
	
	@Override
	public void onClick(View v) {
		activity.showToast("选择付款方式");
	}

	final TransferToBankActivity activity;

}
