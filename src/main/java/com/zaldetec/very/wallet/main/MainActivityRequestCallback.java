/*
 * Parses replies to two request types and reports them through MainActivity's handler. For 1029, a
 * "res" of "200" copies "ver", "force", "url" and "prompt" from "extra" onto the activity and then
 * sends code 2, so the fields are set before the handler reacts. For 1047, success sends code 1
 * with the "surplus" text. Failures send code 0 with a text, and other request types are ignored.
 */
package com.zaldetec.very.wallet.main;

import android.os.Message;
import android.util.Log;

import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONObject;

final class MainActivityRequestCallback implements ResponseCallback {
	final MainActivity activity;

	MainActivityRequestCallback(MainActivity mainactivity) {
		this.activity = mainactivity;
	}

	@Override
	public final void onResponse(String requestResult, int requestType) {
		switch (requestType) {
		case 1029: {
			if (requestResult == null) {
				Message msg = new Message();
				msg.what = 0;
				msg.obj = "连接失败!";
				activity.handler.sendMessage(msg);
			} else {
				try {
					JSONObject json = new JSONObject(requestResult);
					// Unlike optString, getString throws when "res" or "msg" is missing, which
					// sends control to the catch below.
					String res = json.getString("res");
					String msgDescription = json.getString("msg");
					Message mgs = new Message();
					if (res.equals("200")) {

						Log.e("money", "" + json);
						JSONObject extra = json.optJSONObject("extra");
						// optInt gives 0 when "ver" or "force" is absent or not a number.
						activity.latestVersionCode = extra.optInt("ver");
						activity.forceUpdate = extra.optInt("force");
						activity.updateInfo = extra.optString("url");
						activity.updateFlag = extra.optString("prompt");
						mgs.what = 2;
					} else {
						mgs.obj = msgDescription;
						mgs.what = 0;
					}
					activity.handler.sendMessage(mgs);
				} catch (Exception e) {
					e.printStackTrace();
					Message mgs = new Message();
					mgs.obj = "网络连接失败，请检查你的网络连接";
					mgs.what = 0;
					activity.handler.sendMessage(mgs);
				}
			}
			break;
		}
		case 1047: {
			if (requestResult == null) {
				Message msg = new Message();
				msg.what = 0;
				msg.obj = "网络连接失败，请检查你的网络连接";
				activity.handler.sendMessage(msg);
			} else {
				try {
					Log.e("niu", "余额-" + requestResult);
					JSONObject json = new JSONObject(requestResult);
					String res = json.getString("res");
					String msgDescription = json.getString("msg");
					Message mgs = new Message();
					if (res.equals("200")) {
						JSONObject extra = json.optJSONObject("extra");
						String money = extra.optString("surplus");
						mgs.obj = money;
						mgs.what = 1;
					} else {
						mgs.obj = msgDescription;
						mgs.what = 0;
					}
					activity.handler.sendMessage(mgs);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}
		default:
			break;
		}
	}
}
