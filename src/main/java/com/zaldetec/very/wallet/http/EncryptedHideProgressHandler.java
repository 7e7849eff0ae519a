/*
 * Hides the shared loading indicator on any message; EncryptedHttpTask sends one after its
 * callback when it showed the dialog.
 */
package com.zaldetec.very.wallet.http;

import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.base.BaseActivity;

final class EncryptedHideProgressHandler extends Handler {
	final EncryptedHttpTask task;

	EncryptedHideProgressHandler(EncryptedHttpTask runnable) {
		this.task = runnable;
	}

	@Override
	public final void handleMessage(Message msg) {
		BaseActivity.dismissLoading();
	}
}
