/*
 * A Handler for the name check screen that ignores every message, since its switch has only a
 * default branch that returns.
 */
package com.zaldetec.very.wallet.transfer;

import android.os.Handler;
import android.os.Message;

final class CheckNameHandler extends Handler {

	CheckNameHandler(CheckNameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		default:
			return;
		}
	}
	
	final CheckNameActivity activity;
}
