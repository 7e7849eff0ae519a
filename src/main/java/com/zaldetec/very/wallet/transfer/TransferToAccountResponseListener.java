/*
 * Parses server replies for the two account transfer requests, stores the results on the activity,
 * and posts a what code to its handler. Request 1065 submits a transfer and leads to what 3 with
 * the order number. Request 1060 looks up the payee and leads to 1, 201 or 202. A null response or
 * any exception becomes what 0 with a network failure text.
 */
package com.zaldetec.very.wallet.transfer;

import android.os.Message;

import org.json.JSONObject;

import com.zaldetec.very.wallet.http.ResponseCallback;

final class TransferToAccountResponseListener implements ResponseCallback {
	
	TransferToAccountResponseListener(TransferToAccountActivity transfertoaccountactivity) {
		activity = transfertoaccountactivity;
	}
	
	@Override
	public final void onResponse(String response, int requestCode) {
		Message message;
		JSONObject json;
		String res;
		
		switch (requestCode) {
		case 1065://提交个人转账
			if (response == null) {
				message = new Message();
				message.what = 0;
				message.obj = "网络连接失败，请检查你的网络连接";
				activity.handler.sendMessage(message);
				return;
			}
			try {
				json = new JSONObject(response);
				// getString turns a numeric res into text, so a number 200 and a string "200" both
				// match.
				res = json.getString("res");
				String msg = json.getString("msg");
				message = new Message();
				if (res.equals("200")) {
					// A 200 reply with no "extra" object makes extra null, so optString throws and
					// the catch sends the failure toast instead of what 3.
					JSONObject extra = json.optJSONObject("extra");
					// orderSn must be set before sending what 3, because the handler reads it for
					// the password screen.
					activity.orderSn = extra.optString("order_sn");
					message.what = 3;
				} else {
					message.obj = msg;
					message.what = 0;
				}
				activity.handler.sendMessage(message);
			} catch (Exception e) {
				e.printStackTrace();
				message = new Message();
				message.obj = "网络连接失败，请检查你的网络连接";
				message.what = 0;
				activity.handler.sendMessage(message);
			}
			break;
		case 1060://个人转账检测用户存在
			if (response == null) {
				message = new Message();
				message.what = 0;
				message.obj = "网络连接失败，请检查你的网络连接";
				activity.handler.sendMessage(message);
				return;
			}
			try {
				json = new JSONObject(response);
				res = json.getString("res");
				String msg = json.getString("msg");

				message = new Message();
				if (res.equals("200")) {
					JSONObject extra = json.optJSONObject("extra");
					// All four user fields are written before sendMessage, so the handler's case 1
					// sees them.
					activity.userUuid = extra.optString("uuid");
					activity.username = extra.optString("username");
					activity.realName = extra.optString("realname");
					activity.telephone = extra.optString("telephone");
					message.what = 1;
				} else if (res.equals("201")) {
					message.obj = msg;
					message.what = 201;
				}else{
					// Any res other than 200 or 201 gives 202, which shows a toast and clears the
					// account field.
					message.obj = msg;
					message.what = 202;
				}
				activity.handler.sendMessage(message);
			} catch (Exception e) {
				e.printStackTrace();
				message = new Message();
				message.obj = "网络连接失败，请检查你的网络连接";
				message.what = 0;
				activity.handler.sendMessage(message);
			}
			return;

		default:
			return;
		}
	}
	
	final TransferToAccountActivity activity;
}
