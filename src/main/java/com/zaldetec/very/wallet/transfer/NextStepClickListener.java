/*
 * Answers a click on the bank next button with a "next step" toast only.
 */
package com.zaldetec.very.wallet.transfer;

import android.view.View;

final class NextStepClickListener implements View.OnClickListener{

	NextStepClickListener(TransferToBankActivity s) {
		activity = s;
	}
	
	@Override
	public void onClick(View v) {
		activity.showToast("下一步");
	}

	final TransferToBankActivity activity;

}
