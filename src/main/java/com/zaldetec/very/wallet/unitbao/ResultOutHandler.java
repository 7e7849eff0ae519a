/*
 * Handler for the result screen that acts only on what 0, showing the text in msg.obj as a toast.
 * Every other code is ignored.
 */
package com.zaldetec.very.wallet.unitbao;

import android.os.Handler;
import android.os.Message;

final class ResultOutHandler extends Handler {

	final ResultOutActivity activity;

	ResultOutHandler(ResultOutActivity instance) {
		activity = instance;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:// 失败
				String tooast = msg.obj.toString();
				activity.showToast(tooast);
				break;

		default:
			break;
		}
	};
}
