/*
 * Shows the pay screen's title bar on message 0 and hides it on message 1. Any other message code
 * is ignored.
 */
package com.zaldetec.very.wallet.tuan;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class PayHandler extends Handler {
	
	final TuanPayActivity activity;
	
	PayHandler(TuanPayActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			this.activity.titleBar.setVisibility(View.VISIBLE);
			break;
			
		case 1:
			this.activity.titleBar.setVisibility(View.GONE);
			break;
		}
	}
	
}
