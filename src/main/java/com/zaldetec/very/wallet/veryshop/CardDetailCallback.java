/*
 * Turns HTTP responses for the card detail screen into Handler messages, so the UI work happens in
 * CardDetailHandler instead of here. Each of the three request ids follows one shape: a null
 * response posts what 0 with a fixed network-failure text, a body whose res is "200" posts a
 * success code, and any other res posts what 0 with the server's msg. Ids 1079, 1084 and 1082 map
 * to success codes 2, 1 and 3; other ids are ignored.
 */
package com.zaldetec.very.wallet.veryshop;

import android.os.Message;

import com.zaldetec.very.wallet.entity.ShopCardInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONObject;

/**
 * 请求结果回调，通过Handler 进行消息发送
 *
 */
final class CardDetailCallback implements ResponseCallback {

	final ShopCardDetailActivity activity;

	CardDetailCallback(ShopCardDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(String response, int id) {
		switch (id) {
		case 1079:
			try {
				if (response == null) {
					// 网络请求失败
					Message msg = new Message();
					msg.what = 0;
					msg.obj = "网络连接失败，请检查你的网络连接";
					activity.handler.sendMessage(msg);
				} else {
					// A body that isn't valid JSON throws here; the catch only prints it, so no
					// message reaches the handler for this request.
					JSONObject json = new JSONObject(response);
					String res = json.optString("res");
					String resMsg = json.optString("msg");
					Message msg = new Message();
					// optString gives an empty string for a missing key, so res is never null; for
					// example {"res":"200","msg":"ok"} with id 1079 posts what 2 carrying "ok".
					if (res.equals("200")) {
						msg.obj = resMsg;
						msg.what = 2;
					} else {
						msg.what = 0;
						msg.obj = resMsg;
					}
					activity.handler.sendMessage(msg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 1084:
			try {
				if (response == null) {
					// 网络请求失败
					Message msg = new Message();
					msg.what = 0;
					msg.obj = "网络连接失败，请检查你的网络连接";
					activity.handler.sendMessage(msg);
				} else {
					JSONObject json = new JSONObject(response);
					String res = json.optString("res");
					String resMsg = json.optString("msg");
					Message msg = new Message();
					if (res.equals("200")) {
						msg.obj = resMsg;
						msg.what = 1;
					} else {
						msg.what = 0;
						msg.obj = resMsg;
					}
					activity.handler.sendMessage(msg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 1082:
			try {
				if (response == null) {
					// 网络请求失败
					Message msg = new Message();
					msg.what = 0;
					msg.obj = "网络连接失败，请检查你的网络连接";
					activity.handler.sendMessage(msg);
				} else {
					JSONObject json = new JSONObject(response);
					String res = json.optString("res");
					String resMsg = json.optString("msg");
					Message msg = new Message();
					if (res.equals("200")) {
						// extra is read as text and parsed again, so it works whether the server
						// nests an object or sends a JSON string; when it is absent the empty text
						// fails to parse and the catch drops the response.
						String extra = json.optString("extra");
						JSONObject jo = new JSONObject(extra);
						ShopCardInfo cardInfo = new ShopCardInfo();
						cardInfo.card_id = jo.optString("card_id");
						cardInfo.logo = jo.optString("logo");
						cardInfo.card_color = jo.optString("card_color");
						cardInfo.is_get = jo.optString("is_get");
						cardInfo.is_over = jo.optString("is_over");
						cardInfo.discount = jo.optString("discount");
						cardInfo.long_desc = jo.optString("long_desc");
						cardInfo.short_desc = jo.optString("short_desc");
						cardInfo.sell_card = jo.optString("sell_card");
						cardInfo.shop_id = jo.optString("shop_id");
						cardInfo.shop_name = jo.optString("shop_name");
						cardInfo.shop_phone = jo.optString("shop_phone");
						cardInfo.card_name = jo.optString("card_name");
						cardInfo.start_time = jo.optString("start_time");
						cardInfo.end_time = jo.optString("end_time");
						cardInfo.card_num = jo.optString("card_num");
						cardInfo.invalid_time = jo.optString("invalid_time");
						cardInfo.status = jo.optString("status");
						cardInfo.is_overdue = jo.optString("is_overdue");
						// Unlike the other ids, success here carries the parsed ShopCardInfo
						// instead of the server text, with missing fields left as empty strings.
						msg.obj = cardInfo;
						msg.what = 3;
					} else {
						msg.what = 0;
						msg.obj = resMsg;
					}
					activity.handler.sendMessage(msg);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}

}
