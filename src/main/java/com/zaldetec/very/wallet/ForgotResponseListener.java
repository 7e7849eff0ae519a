/*
 * Converts the server's replies for ForgotActivity into messages on the activity's handler, using
 * the codes ForgotHandler handles. Requests 1004 and 1003 parse a JSON reply carrying res and msg.
 * res "200" becomes what 2 for 1004 and what 1 for 1003, and any other res becomes what 0 with the
 * server's msg. A null or unparsable reply becomes what 0 with a network-failure text. Any other
 * request id is passed on as a message whose what is that id.
 */
package com.zaldetec.very.wallet;

import android.os.Message;
import android.util.Log;

import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONObject;

final class ForgotResponseListener implements ResponseCallback {

	@Override
	public final void onResponse(String response, int requestId) {
		switch (requestId) {
		case 1004:
			if (response == null) {
				Message forgotPassMsg = new Message();
				forgotPassMsg.what = 0;
				forgotPassMsg.obj = "网络连接失败，请检查你的网络连接";
				this.activity.handler.sendMessage(forgotPassMsg);
			} else {
				try {
					JSONObject forgotPassJson = new JSONObject(response);
					// getString, unlike optString, throws when res or msg is missing, so such a
					// reply is reported as a network failure.
					String status = forgotPassJson.getString("res");
					String msgforgotPass = forgotPassJson.getString("msg");
					Message forgotmsg = new Message();
					if (status.equals("200")) {
						forgotmsg.what = 2;
						forgotmsg.obj = msgforgotPass;
					} else {
						forgotmsg.obj = msgforgotPass;
						forgotmsg.what = 0;
					}
					this.activity.handler.sendMessage(forgotmsg);
				} catch (Exception e) {
					e.printStackTrace();
					Message msg = new Message();
					msg.obj = "网络连接失败，请检查你的网络连接";
					msg.what = 0;
					this.activity.handler.sendMessage(msg);
				}
			}
			break;
		case 1003:
			if (response == null) {
				Message forgotPassMsg = new Message();
				forgotPassMsg.what = 0;
				forgotPassMsg.obj = "网络连接失败，请检查你的网络连接";
				this.activity.handler.sendMessage(forgotPassMsg);
			} else {
				try {
					JSONObject forgotPassJson = new JSONObject(response);
					String status = forgotPassJson.getString("res");
					String msgforgotPass = forgotPassJson.getString("msg");
					Message forgotmsg = new Message();
					// Logs the whole parsed reply at error level under the tag SDK; 1004 does not
					// log.
					Log.e("SDK", "result" + forgotPassJson);
					if (status.equals("200")) {
						forgotmsg.what = 1;
						forgotmsg.obj = msgforgotPass;
					} else {
						forgotmsg.obj = msgforgotPass;
						forgotmsg.what = 0;
					}
					this.activity.handler.sendMessage(forgotmsg);
				} catch (Exception e) {
					e.printStackTrace();
					Message msg2 = new Message();
					msg2.obj = "网络连接失败，请检查你的网络连接";
					msg2.what = 0;
					this.activity.handler.sendMessage(msg2);
				}
			}
			break;
		default:
			// This message carries no obj, only the request id in what.
			Message respMsg = new Message();
			respMsg.what = requestId;
			this.activity.handler.sendMessage(respMsg);
		}
	}

	ForgotResponseListener(ForgotActivity activity) {
		this.activity = activity;
	}

	final ForgotActivity activity;
}
