/*
 * Turns raw replies to the bank card requests into Message objects for the activity's handler,
 * choosing the branch by the request tag. A null reply means no network and becomes what 0 with a
 * fixed text. When the reply's res is "200", the result depends on the tag: the card list sends
 * what 1 with a CardInfo list, unbinding sends what 2, and the two URL requests send what 2000
 * with a URL. Any other res becomes what 0. When the reply cannot be parsed, the error is only
 * printed and no message reaches the handler, so the loading state stays up.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Message;

import com.zaldetec.very.wallet.entity.CardInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理网络请求结果回调
 * 
 */
final class BankCardCenterCallback implements ResponseCallback {
	final BankCardCenterActivity activity;

	BankCardCenterCallback(BankCardCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String result, int requestTag) {
		// A tag not listed here falls through, and nothing is sent.
		switch (requestTag) {
		case 1049:// 银行卡列表
			if (null == result) {
				Message msg = new Message();
				msg.what = 0;
				msg.obj = "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8fde\u63a5";
				activity.handler.sendMessage(msg);
			} else {
				try {
					JSONObject data = new JSONObject(result);
					// getString throws when res or msg is missing. The catch below then sends
					// nothing, even if the rest of the reply is fine.
					String res = data.getString("res");
					String msg = data.getString("msg");
					android.os.Message message = new android.os.Message();
					if (res.equals("200")) {
						JSONArray array = data.getJSONArray("extra");
						// The card count is stored before the items are parsed.
						// BankCardAddClickListener reads it to cap the list at ten cards. For
						// example, a reply with three items sets selectedIndex to 3 and hands the
						// handler three cards in server order.
						activity.selectedIndex = array.length();
						List<CardInfo> cardInformations = new ArrayList<CardInfo>();
						for (int i = 0; i < array.length(); i++) {
							CardInfo cardInfo = new CardInfo();
							JSONObject jsonObject = array.optJSONObject(i);
							// When a key is missing, optString returns an empty string rather than
							// null. The adapter and the popup rely on this when they call equals
							// on bankName, cardType, grantStatus and canGrant.
							cardInfo.cardNumber = jsonObject
									.optString("BANKCARDNO");
							cardInfo.bankName = jsonObject.optString("BANK_NAME");
							cardInfo.cardType = jsonObject
									.optString("BANKCARDTYPE");
							cardInfo.endNumber = jsonObject.optString("CANO");
							cardInfo.bak_seq = jsonObject.optString("BAK_SEQ");
							cardInfo.logoUrl = jsonObject
									.optString("BANK_LOGO_PATH");
							cardInfo.grantStatus = jsonObject
									.optString("GRANTSTATUS");
							cardInfo.canGrant = jsonObject.optString("CANGRANT");
							cardInformations.add(cardInfo);
						}
						message.obj = cardInformations;
						message.what = 1;
					} else {
						message.obj = msg;
						message.what = 0;
					}
					activity.handler.sendMessage(message);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		// An unbind reply carries only text. On success, what 2 carries the server's msg so the
		// activity can show it.
		case 1013:// 删除银行卡
			if (null == result) {
				Message msg = new Message();
				msg.what = 0;
				msg.obj = "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8fde\u63a5";
				activity.handler.sendMessage(msg);
			} else {
				try {
					JSONObject data = new JSONObject(result);
					String res = data.getString("res");
					String msg = data.getString("msg");
					Message message = new Message();
					if (res.equals("200")) {
						message.obj = msg;
						message.what = 2;
					} else {
						message.obj = msg;
						message.what = 0;
					}
					activity.handler.sendMessage(message);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		// The two URL requests share the same handling. On success they send what 2000 with the
		// URL field of extra. On any other res they send what 0 with a fixed text instead of the
		// server's msg.
		case 1075:// 获取绑卡url
			if (null == result) {
				Message msg = new Message();
				msg.what = 0;
				msg.obj = "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8fde\u63a5";
				activity.handler.sendMessage(msg);
			} else {
				try {
					JSONObject data = new JSONObject(result);
					String res = data.getString("res");
					String msg = data.getString("msg");

					Message message = new Message();
					if (res.equals("200")) {
						JSONObject object = data.optJSONObject("extra");
						// When extra has no URL field, optString gives an empty string, so the
						// handler then receives what 2000 with an empty URL.
						message.obj = object.optString("URL");
						message.what = 2000;
					} else {
						message.obj = "\u6ca1\u6709\u83b7\u53d6\u5230url";
						message.what = 0;
					}
					activity.handler.sendMessage(message);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		case 1089:// 获取url
			if (null == result) {
				Message msg = new Message();
				msg.what = 0;
				msg.obj = "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8fde\u63a5";
				activity.handler.sendMessage(msg);
			} else {
				try {
					JSONObject data = new JSONObject(result);
					String res = data.getString("res");
					String msg = data.getString("msg");
					Message message = new Message();
					if (res.equals("200")) {
						JSONObject object = data.optJSONObject("extra");
						message.obj = object.optString("URL");
						message.what = 2000;
					} else {
						message.obj = "\u6ca1\u6709\u83b7\u53d6\u5230url";
						message.what = 0;
					}
					activity.handler.sendMessage(message);

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}
}
