/*
 * Hides the shared loading indicator on any message; PlainHttpTask sends one after its callback
 * when showDialog is set.
 */
package com.zaldetec.very.wallet.http;

import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.base.BaseActivity;

final class HideProgressHandler extends Handler {
	final PlainHttpTask task;

	HideProgressHandler(PlainHttpTask runnable) {
		this.task = runnable;
	}

	@Override
	public final void handleMessage(Message msg) {
		BaseActivity.dismissLoading();
	}
}
