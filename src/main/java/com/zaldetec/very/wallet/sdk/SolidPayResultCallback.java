/*
 * Parses the pay flow's two server replies and reports each to SolidPayActivity's handler. Code 0
 * carries text to toast, code 1 the filled order, and code 2 that the order was placed. Results go
 * into the activity's shared orderInfo and the static SessionInfo before the message is posted, so
 * the handler reads the new values.
 */
package com.zaldetec.very.wallet.sdk;

import android.os.Message;
import android.util.Log;

import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONObject;

final class SolidPayResultCallback implements ResponseCallback {
	final SolidPayActivity activity;
	
	SolidPayResultCallback(SolidPayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onResponse(String response, int requestId) {
		String res;
		String msg;
		Message realmsg;
		JSONObject json;
		JSONObject extra;
		switch (requestId) {
			case 2014:			// 获取订单信息
				if (response == null) {
					realmsg = new Message();
					realmsg.what = 0;
					realmsg.obj = "网络连接失败，请检查你的网络连接";
					activity.handler.sendMessage(realmsg);
				} else {
					try {
						json = new JSONObject(response);
						Log.e("SDK", "result:" + json);
						res = json.getString("res");
						msg = json.getString("msg");
						realmsg = new Message();
						if (res.equals("200")) {
							// The fields use optString, so a key missing from extra becomes an
							// empty string. If extra itself is absent, the next line throws; any
							// parsing exception is printed and no message is sent.
							extra = json.optJSONObject("extra");
							activity.orderInfo.price = extra.optString("price");
							activity.orderInfo.shopOrderSn = extra.optString("shop_order_sn");
							activity.orderInfo.shopId = extra.optString("shop_id");
							activity.orderInfo.notifyUrl = extra.optString("notify_url");
							// payPrice comes from "money" in this reply, and a later 2007 reply
							// overwrites it from "pay_price".
							activity.orderInfo.payPrice = extra.optString("money");
							activity.orderInfo.totalPrice = extra.optString("total_price");
							activity.orderInfo.unique = extra.optString("unique");
							activity.orderInfo.num = extra
									.optString("num");
							activity.orderInfo.title = extra.optString("title");
							// The message carries the very orderInfo object the activity holds.
							realmsg.obj = activity.orderInfo;
							realmsg.what = 1;
						} else {
							realmsg.obj = msg;
							realmsg.what = 0;
						}
						activity.handler.sendMessage(realmsg);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case 2007:		// 已经登录并上传订单数据信息
				if (response == null) {
					realmsg = new Message();
					realmsg.what = 0;
					realmsg.obj = "网络连接失败，请检查你的网络连接";
					activity.handler.sendMessage(realmsg);
					return;
				}
				try {
					json = new JSONObject(response);
					res = json.getString("res");
					msg = json.getString("msg");
					realmsg = new Message();
					Log.e("SDK", "sdk_wallet_logined_post_order result:"
							+ res);
					if (res.equals("200")) {
						extra = json.optJSONObject("extra");
						// These static fields are shared across the process, so this reply
						// replaces whatever an earlier session stored there.
						SessionInfo.isUser = extra.optString("is_user");
						SessionInfo.uuid = extra.optString("uuid");
						SessionInfo.money = extra.optString("money");
						SessionInfo.havePayPassword = extra
								.optString("have_pay_password");
						SessionInfo.haveCustCardNo = extra
								.optString("have_cust_card_no");
						SessionInfo.email = extra.optString("email");
						SessionInfo.sessionId = extra.optString("session_id");
						// orderSn and payPrice are the values SolidPayHandler's code 2 passes to
						// the password screen.
						activity.orderInfo.orderSn = extra.optString("order_sn");
						activity.orderInfo.payPrice = extra.optString("pay_price");
						realmsg.obj = msg;
						realmsg.what = 2;
					} else {
						realmsg.obj = msg;
						realmsg.what = 0;
					}
					activity.handler.sendMessage(realmsg);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
		}
	}

}
