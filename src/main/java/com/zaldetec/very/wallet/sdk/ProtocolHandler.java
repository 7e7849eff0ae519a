/*
 * Shows protocol text on the protocol screen. Message 1 carries HTML, which is loaded into the web
 * view as UTF-8, and other codes are ignored.
 */
package com.zaldetec.very.wallet.sdk;

import android.os.Handler;
import android.os.Message;

class ProtocolHandler extends Handler {
	final SDKProtocolActivity activity;

	ProtocolHandler(SDKProtocolActivity sdkprotocolactivity) {
		activity = sdkprotocolactivity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			String data = msg.obj.toString();
			activity.webView.loadData(data, "text/html; charset=UTF-8", null);
			break;
		default:
			break;
		}
	}
}
