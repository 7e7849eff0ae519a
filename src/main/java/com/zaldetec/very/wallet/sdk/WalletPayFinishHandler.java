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
		WalletPay.notifyResult(walletPay, WalletPay.payInfo.result);
		WalletPay.paying = false;
		walletPay.worker = null;
		super.handleMessage(msg);
	}
}
