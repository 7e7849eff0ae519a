/*
 * Parses the reply to request type 1027 into a message for BillDetailActivity's handler. A "res"
 * of "200" sends code 100 with the "url" field from "extra", and anything else sends code 101 with
 * the "msg" text. Any other request type is forwarded as a message whose code is the request type
 * itself.
 */
package com.zaldetec.very.wallet.main;

import android.os.Message;

import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONObject;

final class BillDetailRequestCallback implements ResponseCallback {

	BillDetailRequestCallback(BillDetailActivity billdetailactivity) {
		activity = billdetailactivity;
	}

	@Override
	public final void onResponse(String requestResult, int requestType) {
		switch (requestType) {
		case 1027:
			try {
				JSONObject json = new JSONObject(requestResult);
				String res = json.optString("res");
				String msgDescription = json.optString("msg");
				Message mgs = new Message();
				if (res.equals("200")) {
					JSONObject extra = json.optJSONObject("extra");
					String mPayUrl = extra.optString("url");
					mgs.obj = mPayUrl;
					mgs.what = 100;
				} else {
					mgs.what = 101;
					mgs.obj = msgDescription;
				}
				activity.handler.sendMessage(mgs);
			} catch (Exception ex) {
				// Any parse failure, including a missing "extra" object, sends 101 with no object
				// attached.
				activity.handler.sendEmptyMessage(101);
			}
			break;
		default: {
			Message msg = new Message();
			msg.what = requestType;
			activity.handler.sendMessage(msg);
			break;
		}
		}
	}

	final BillDetailActivity activity;
}
