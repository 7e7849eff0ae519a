/*
 * Turns a raw HTTP reply into one Message for GoodsListActivity.handler. A null reply or a parse
 * error gives the generic network text; a res other than "200" gives the server's msg. A good
 * reply becomes the parsed goods or the delete confirmation, depending on the request code.
 */
package com.zaldetec.very.wallet.veryshop;

import android.os.Message;

import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses the goods list (1088, what 1) and delete (1089, what 2) replies; failures are what 0 with
 * the text to toast.
 */
final class GoodsListCallback implements ResponseCallback {

	final GoodsListActivity activity;

	GoodsListCallback(GoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(String response, int requestCode) {
		Message msg = new Message();
		// A null reply is treated as a connection failure and the method stops there.
		if (response == null) {
			msg.what = 0;
			msg.obj = "网络连接失败，请检查你的网络连接";
			activity.handler.sendMessage(msg);
			return;
		}
		try {
			JSONObject json = new JSONObject(response);
			// getString throws when res or msg is missing, and the catch below turns that into the
			// network-failure message.
			String res = json.getString("res");
			String msgs = json.getString("msg");
			// The comparison is against the string "200", so a numeric 200 in the JSON is read
			// through getString as the same text.
			if (!res.equals("200")) {
				msg.what = 0;
				msg.obj = msgs;
			} else if (requestCode == 1088) {
				List list = new ArrayList();
				// If extra is missing, array is null and the loop throws, so the reply ends up as
				// the network-failure message.
				JSONArray array = json.optJSONArray("extra");
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.optJSONObject(i);
					GoodsItemHolder goods = new GoodsItemHolder(activity);
					// optString gives "" for a missing field, so a holder is never left with a
					// null id, title or price.
					goods.goodsId = object.optString("goods_id");
					goods.goodsTitle = object.optString("goods_title");
					goods.goodsPrice = object.optString("goods_price");
					list.add(goods);
				}
				msg.what = 1;
				msg.obj = list;
			} else {
				msg.what = 2;
				msg.obj = msgs;
			}
		} catch (Exception e) {
			e.printStackTrace();
			msg.what = 0;
			msg.obj = "网络连接失败，请检查你的网络连接";
		}
		activity.handler.sendMessage(msg);
	}
}
