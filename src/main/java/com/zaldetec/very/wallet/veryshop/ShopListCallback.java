/*
 * Parses the shop list response for ShopChangeActivity, request id 1083, and posts it to
 * ShopChangeHandler: a null response or a res other than "200" posts what 0 with an error text,
 * while success posts what 1 with the ShopInfo list. Other ids are ignored.
 */
package com.zaldetec.very.wallet.veryshop;

import android.os.Message;

import com.zaldetec.very.wallet.entity.ShopInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class ShopListCallback implements ResponseCallback {

	final ShopChangeActivity activity;

	ShopListCallback(ShopChangeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(String response, int id) {
		switch (id) {
		case 1083:
			try {
				if (response == null) {
					// 网络请求失败
					Message msg = new Message();
					msg.what = 0;
					msg.obj = "网络连接失败，请检查你的网络连接";
					activity.handler.sendMessage(msg);
				} else {
					// Invalid JSON, a missing extra array or a non-object element throws, and the
					// catch only prints it, so no message is sent.
					JSONObject json = new JSONObject(response);
					String res = json.optString("res");
					String resMsg = json.optString("msg");
					Message msg = new Message();
					if (res.equals("200")) {
						JSONArray jsonArray = json.optJSONArray("extra");
						List<ShopInfo> shops = new ArrayList<ShopInfo>();
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jo = jsonArray.optJSONObject(i);
							// Each field is copied with optString, so missing keys become empty
							// strings; {"shop_id":"7"} yields shop_id "7" and ten empty fields.
							ShopInfo sf = new ShopInfo();
							sf.city_id = jo.optString("city_id");
							sf.english_name = jo.optString("english_name");
							sf.shop_address = jo.optString("shop_address");
							sf.shop_id = jo.optString("shop_id");
							sf.shop_initial = jo.optString("shop_initial");
							sf.shop_latitude = jo.optString("shop_latitude");
							sf.shop_longitude = jo.optString("shop_longitude");
							sf.shop_name = jo.optString("shop_name");
							sf.shop_phone = jo.optString("shop_phone");
							sf.type_id = jo.optString("type_id");
							sf.zone_id = jo.optString("zone_id");
							shops.add(sf);
						}
						msg.obj = shops;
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
		}
	}

}
