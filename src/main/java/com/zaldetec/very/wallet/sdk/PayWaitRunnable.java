/*
 * Polls WalletPay.paying every 500 ms on a background thread and, once it is set, posts message 0
 * to WalletPay's handler.
 */
package com.zaldetec.very.wallet.sdk;

final class PayWaitRunnable implements Runnable {
	final WalletPay walletPay;
	
	PayWaitRunnable(WalletPay walletPay) {
		this.walletPay = walletPay;
	}
	
	@Override
	public final void run() {
		while (!WalletPay.paying) {
			// A thread no longer held in worker exits without posting anything.
			if (walletPay.worker != Thread.currentThread()) {
				return;
			}
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		walletPay.handler.sendEmptyMessage(0);
	}
}
