/*
 * Handler for the cash-out screen's messages. A message with what 0 shows its obj as a toast, and
 * every other code is ignored.
 */
package com.zaldetec.very.wallet.unitbao;

import android.os.Handler;
import android.os.Message;

final class CashOutHandler extends Handler {

	final CashOutActivity activity;

	CashOutHandler(CashOutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			
			activity.showToast(msg.obj.toString());
			
			break;
		}
	}
}
