/*
 * Handles messages for the main wallet screen: what 1 stores the balance string under user_surplus
 * in PennyPrefs, and every other what, including the failure messages, is ignored.
 */
package com.zaldetec.very.wallet.main;

import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.util.PennyPrefs;

/** 
 * handler事件处理
 */
final class WalletMainHandler extends Handler {
	final WalletMainActivity activity;

	WalletMainHandler(WalletMainActivity walletMainActivity) {
		this.activity = walletMainActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: //余额查询成功
			PennyPrefs.putString(WalletMainActivity.currentActivity, "user_surplus", msg.obj.toString());
			break;
		default:
			break;
		}
	}

	

 
}
