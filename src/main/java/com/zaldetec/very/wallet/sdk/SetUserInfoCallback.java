/*
 * Turns the reply to request 1048 into a message for the user-info screen's handler. The message
 * has code 2 with the server's msg when res is "200", and code 0 with that msg otherwise.
 */
package com.zaldetec.very.wallet.sdk;

import android.os.Message;
import android.util.Log;

import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONObject;

final class SetUserInfoCallback implements ResponseCallback {
	final SDKSetUserInfoActivity activity;
	/**
	 * 
	 * @param activity SDKSetUserInfoActivity
	 */
	SetUserInfoCallback(SDKSetUserInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(String response, int requestId) {
		switch (requestId) {
		case 1048:
			try {
				// A response that is not JSON, or that lacks res or msg, throws here. It is then
				// reported as code 0 with a generic unstable-network message.
				JSONObject json = new JSONObject(response);
				String res = json.getString("res");
				String msg = json.getString("msg");
				Log.e("SDK", "result:" + json);
				Message realmsg = new Message();
				if (res.equals("200")) {
					realmsg.obj = msg;
					realmsg.what = 2;
				} else {
					realmsg.obj = msg;
					realmsg.what = 0;
				}
				activity.handler.sendMessage(realmsg);
			} catch (Exception e) {
				e.printStackTrace();
				Message realmsg = new Message();
				realmsg.what = 0;
				realmsg.obj = "网络不稳定，请稍后尝试!";
				activity.handler.sendMessage(realmsg);
			}
		default:
			break;
		}
	}
}
