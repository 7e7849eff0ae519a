/*
 * Ends the wait for a payment. Any broadcast it receives sets WalletPay.paying, which stops
 * PayWaitRunnable's polling. The cancel action first records a failure result (status 6001) on the
 * order.
 */
package com.zaldetec.very.wallet.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PayCancelReceiver extends BroadcastReceiver {
	final WalletPay walletPay;
	
	PayCancelReceiver(WalletPay walletPay) {
		this.walletPay = walletPay;
	}
	
	@Override
	public final void onReceive(Context arg0, Intent intent) {
		String route = intent.getAction();
		if (route.equals("com.very.wallet.pay.cancle")) {
			WalletPay.orderInfo.result = "status=6001&msg=支付失败";
		}
		WalletPay.paying = true;
	}

}
