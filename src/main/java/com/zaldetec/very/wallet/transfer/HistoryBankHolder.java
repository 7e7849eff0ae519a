/*
 * Holds only a reference to the bank history activity.
 */
package com.zaldetec.very.wallet.transfer;

public final class HistoryBankHolder {

	public HistoryBankHolder(HistoryBankActivity pri) {
		activity = pri;
	}
	
	final HistoryBankActivity activity;
}
