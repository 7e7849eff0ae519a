/*
 * Turns server replies for the search result screen into handler messages, choosing the parsing by
 * request key: 1077 yields a zone list, 1078 a page of shop cards, and 1079 only a status. Each
 * reply is parsed as a JSON object and counts as a success only when "res" equals "200"; otherwise
 * "msg" carries the text to show. A null body means the request failed, and a fixed
 * network-failure message is sent instead. Message codes 0 and 1 go with zones, 11 and 101 with
 * cards, and 201 with 1079. Parse errors are only printed, so no message is sent for them.
 */
package com.zaldetec.very.wallet.veryshop;

import android.os.Message;

import com.zaldetec.very.wallet.entity.CardZoneInfo;
import com.zaldetec.very.wallet.entity.ShopCardInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class ShopSearchResultCallback implements ResponseCallback {

	final ShopSearchResultActivity activity;

	ShopSearchResultCallback(ShopSearchResultActivity activity2) {
		this.activity = activity2;
	}

	@SuppressWarnings("unused")
	@Override
	public final void onResponse(String json, int requestKey) {
		int i;
		switch (requestKey) {
		case 1077:
			// Zone failures use code 0, which the handler answers by emptying the zone list before
			// showing the toast.
			if (json == null) {
				Message msg1 = new Message();
				msg1.what = 0;
				msg1.obj = "网络连接失败，请检查你的网络连接";
				this.activity.handler.sendMessage(msg1);
				return;
			}
			try {
				JSONObject jsonObject = new JSONObject(json);
				String res = jsonObject.optString("res");
				String msg = jsonObject.optString("msg");
				Message msg2 = new Message();
				int i2;
				if (res.equals("200")) {
					JSONArray arrayExtra = jsonObject.optJSONArray("extra");
					List<CardZoneInfo> list = new ArrayList<>();
					// Each element of "extra" becomes a CardZoneInfo holding its zone id, city id
					// and name; optString turns any missing key into an empty string.
					for (i2 = 0; i2 < arrayExtra.length(); i2++) {
						JSONObject jo = arrayExtra.optJSONObject(i2);
						CardZoneInfo zoneInfo = new CardZoneInfo();
						zoneInfo.zone_id = jo.optString("zone_id");
						zoneInfo.city_id = jo.optString("city_id");
						zoneInfo.zone_name = jo.optString("zone_name");
						list.add(zoneInfo);
					}
					msg2.obj = list;
					msg2.what = 1;
				} else {
					msg2.what = 0;
					msg2.obj = msg;
				}
				this.activity.handler.sendMessage(msg2);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 1078:
			// Card failures use code 11, so the handler can stop the list's refresh and load-more
			// spinners and roll back the page counter.
			if (json == null) {
				Message msg3 = new Message();
				msg3.what = 11;
				msg3.obj = "网络连接失败，请检查你的网络连接";
				this.activity.handler.sendMessage(msg3);
				return;
			}
			try {
				JSONObject jsonObject2 = new JSONObject(json);
				String res2 = jsonObject2.optString("res");
				String msg5 = jsonObject2.optString("msg");
				Message msg6 = new Message();
				if (res2.equals("200")) {
					JSONArray arrayExtra2 = jsonObject2.optJSONArray("extra");
					String cardLog = "vip card data:" + arrayExtra2.toString() + "length:" + arrayExtra2.length();
					List<ShopCardInfo> cardInfos = new ArrayList<>();
					// Fields are copied one for one from each card object. An empty "extra" array
					// yields an empty list, which the handler treats as the last page.
					for (i = 0; i < arrayExtra2.length(); i++) {
						JSONObject jo2 = arrayExtra2.optJSONObject(i);
						ShopCardInfo cardInfo = new ShopCardInfo();
						cardInfo.card_id = jo2.optString("card_id");
						cardInfo.logo = jo2.optString("logo");
						cardInfo.card_color = jo2.optString("card_color");
						cardInfo.discount = jo2.optString("discount");
						cardInfo.long_desc = jo2.optString("long_desc");
						cardInfo.short_desc = jo2.optString("short_desc");
						cardInfo.sell_card = jo2.optString("sell_card");
						cardInfo.is_get = jo2.optString("is_get");
						cardInfo.is_over = jo2.optString("is_over");
						cardInfo.is_overdue = jo2.optString("is_overdue");
						cardInfo.card_name = jo2.optString("card_name");
						cardInfos.add(cardInfo);
					}
					msg6.obj = cardInfos;
					msg6.what = 101;
				} else {
					msg6.what = 11;
					msg6.obj = msg5;
				}
				this.activity.handler.sendMessage(msg6);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		// 1079 success sends 201, which makes the handler reload card page 1; a failure goes to 11,
		// which only tells it, so the zone list (cleared by what 0) stays.
		case 1079:
			if (json == null) {
				Message msg7 = new Message();
				msg7.what = 11;
				msg7.obj = "网络连接失败，请检查你的网络连接";
				this.activity.handler.sendMessage(msg7);
				return;
			}
			try {
				String cityLog = "getcity data:" + json;
				JSONObject cityObject = new JSONObject(json);
				String cityres = cityObject.optString("res");
				String cityext = cityObject.optString("msg");
				Message msg9 = new Message();
				if (cityres.equals("200")) {
					msg9.obj = cityext;
					msg9.what = 201;
				} else {
					msg9.what = 11;
					msg9.obj = cityext;
				}
				this.activity.handler.sendMessage(msg9);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
		}
	}
}
