/*
 * Turns server replies for two request types into Messages on HotelBillActivity's handler. Type
 * 1033 is parsed for a price and type 1034 for an order result. Both types send what 0 with a
 * network-failure text when the response is null or cannot be parsed. Any other type is forwarded
 * as a bare message whose what equals the type.
 */
package com.zaldetec.very.wallet.hotel;

import android.os.Message;

import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONObject;

final class HotelBillResponseCallback implements ResponseCallback {
	
	final HotelBillActivity activity;
	
	HotelBillResponseCallback(HotelBillActivity activity){
		this.activity = activity;
	}

	public final void onResponse(String response, int type) {
		switch (type) {
		case 1033:
			// A null response stands for a failed request; the break skips parsing.
			if (response == null) {
				Message msg = new Message();
				msg.what = 0;
				msg.obj = "网络连接失败，请检查你的网络连接";
				this.activity.handler.sendMessage(msg);
				break;
			}

			String hotelId = "";
			String roomId = "";
			String price = "";
			String msgString = "";

			try {
				JSONObject json = new JSONObject(response);
				// getString throws when "res" or "msg" is absent, which reaches the catch and
				// reports the network-failure text.
				String status = json.getString("res");
				msgString = json.getString("msg");
				Message msg = new Message();
				// On "200" the handler gets what 1 with amount_before_tax as obj. A missing extra
				// object makes optString throw, which also lands in the catch.
				if (status.equals("200")) {
					JSONObject extra = json.optJSONObject("extra");

					hotelId = extra.optString("hotel_id");
					roomId = extra.optString("room_id");
					price = extra.optString("amount_before_tax");

					msg.what = 1;
					msg.obj = extra.optString("amount_before_tax");

				} else if (status.equals("203")) {
					// On "203" the server's msg goes out as what 203. Any other status sends msg
					// untouched, so its what is 0 and its obj is null.
					msg.obj = msgString;
					msg.what = 203;
				}
				this.activity.handler.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
				Message msg = new Message();
				msg.obj = "网络连接失败，请检查你的网络连接";
				msg.what = 0;
				this.activity.handler.sendMessage(msg);
			}
			break;

		case 1034:
			if (response == null) {
				Message msg = new Message();
				msg.what = 0;
				msg.obj = "网络连接失败，请检查你的网络连接";
				this.activity.handler.sendMessage(msg);
				break;
			}

			try {
				JSONObject json = new JSONObject(response);
				String status = json.getString("res");

				msgString = json.getString("msg");
				Message msg = new Message();
				// On "200" the handler gets what 100 with the server's msg; every other status
				// sends what 0 with that same msg.
				if (status.equals("200")) {
					String orderSn = json.optJSONObject("extra").optString(
							"order_sn");
					msg.what = 100;
					msg.obj = msgString;
				} else {
					msg.obj = msgString;
					msg.what = 0;
				}
				this.activity.handler.sendMessage(msg);

			} catch (Exception e) {
				e.printStackTrace();
				Message msg = new Message();
				msg.obj = "网络连接失败，请检查你的网络连接";
				msg.what = 0;
				this.activity.handler.sendMessage(msg);
			}
			break;
		default:
			Message msg = new Message();
			msg.what = type;
			this.activity.handler.sendMessage(msg);
			break;
		}
	}
}
