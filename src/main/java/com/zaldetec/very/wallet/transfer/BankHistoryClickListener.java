/*
 * Opens the bank transfer history screen from the bank transfer form and waits for its result.
 */
package com.zaldetec.very.wallet.transfer;

import android.content.Intent;
import android.view.View;

final class BankHistoryClickListener implements View.OnClickListener{

	BankHistoryClickListener(TransferToBankActivity s) {
		activity = s;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(TransferToBankActivity.currentActivity, HistoryBankActivity.class);
		// Request code 0x35e (862 in decimal) marks this result when it returns to the activity.
		activity.startActivityForResult(intent, 0x35e);
	}

	final TransferToBankActivity activity;

}
