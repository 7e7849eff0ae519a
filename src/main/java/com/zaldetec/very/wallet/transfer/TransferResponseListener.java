/*
 * Handles the server reply for recent transfers (request 1074) and hands the outcome to the
 * screen's handler. On success it refills historyItems and sends what 1, which makes
 * TransferHandler rebuild payItems. A null response, a non-200 res, or any parse exception sends
 * what 0 with a toast text.
 */
package com.zaldetec.very.wallet.transfer;

import android.os.Message;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zaldetec.very.wallet.http.ResponseCallback;

final class TransferResponseListener implements ResponseCallback {

	final TransferActivity activity;

	TransferResponseListener(TransferActivity transferactivity) {
		activity = transferactivity;
	}
	
	@Override
	public final void onResponse(String response, int requestCode) {
		Message message;
		String res;

		switch (requestCode) {
		
		case 1074: //获取最近转账记录
			// A null response gets the same network failure text as a parse error.
			if (response == null) {
				message = new Message();
				message.what = 0;
				message.obj = "网络连接失败，请检查你的网络连接";
				activity.handler.sendMessage(message);
				return;
			}
			try {
				JSONObject json = new JSONObject(response);
				// getString throws if "res" or "msg" is missing, which sends the failure path
				// below.
				res = json.getString("res");
				String msg = json.getString("msg");
				message = new Message();

				if (res.equals("200")) {
					// The old history is cleared before parsing. payItems still shows the previous
					// list until message 1 arrives.
					activity.historyItems.clear();
					// A missing "extra" array makes array null, so the loop throws and the catch
					// below sends the failure message.
					JSONArray array = json.optJSONArray("extra");
					for (int i=0;i<array.length();i++){
						TransferRecord item = new TransferRecord(activity);
						JSONObject entry = array.optJSONObject(i);
						item.uuid = entry.optString("transfer_uuid");
						// optString gives "" for a missing key, and parseInt("") throws
						// NumberFormatException, which ends in the failure message. Values 0 and
						// -1 choose the screens in TransferItemClickListener.
						item.type = Integer.parseInt(entry.optString("transfer_type"));
						item.telephone = entry.optString("telephone");
						item.cardNo = entry.optString("card_no");
						item.realName = entry.optString("real_name");
						item.headImage = entry.optString("head_img");
						item.orderSn = entry.optString("order_sn");
						item.createTime = entry.optString("create_time");
						item.openingBank = entry.optString("opening_bank");
						
						activity.historyItems.add(item);
					}	
					
					message.what = 1;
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
			return;

		default:
			return;
		}
	}
}
