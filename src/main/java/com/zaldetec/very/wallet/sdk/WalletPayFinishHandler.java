/*
 * Runs when PayWaitRunnable reports a finished payment. It broadcasts the order's result, clears
 * WalletPay.paying and starts a fresh waiting thread.
 */
package com.zaldetec.very.wallet.sdk;

import android.os.Handler;
import android.os.Message;

final class WalletPayFinishHandler extends Handler {
	final WalletPay walletPay;
	
	WalletPayFinishHandler(WalletPay walletPay) {
		this.walletPay = walletPay;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		WalletPay.broadcastResult(walletPay, WalletPay.orderInfo.result);
		// paying must be cleared before the new thread starts, or that thread would see true and
		// finish at once.
		WalletPay.paying = false;
		// a new waiting thread, so that a caller that stays bound hears of the next payment too
		walletPay.worker = new Thread(new PayWaitRunnable(walletPay));
		walletPay.worker.start();
		super.handleMessage(msg);
	}
}
