/*
 * Parses the server reply for request 1064 on the records screen into EarnInfo objects and posts
 * the outcome to the activity's handler. A message with what 1 carries the list. A message with
 * what 0 carries toast text: the server's msg when res is not 200, a connection-failure text for a
 * null reply, or a server-error text when parsing throws. Any other request id is ignored.
 */
package com.zaldetec.very.wallet.unitbao;

import android.os.Message;

import com.zaldetec.very.wallet.entity.EarnInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class RecordInCallback implements ResponseCallback {

	final RecordInActivity activity;

	RecordInCallback(RecordInActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(String response, int requestId) {

		try {
			switch (requestId) {
			case 1064:

				// A null reply is treated as a connection failure, and nothing is parsed.
				if (response == null) {
					Message message = new Message();
					message.what = 0;
					message.obj = "连接失败!";
					activity.handler.sendMessage(message);

					break;
				}

				String sourceResData = "wallet_trade" + "-" + response;

				JSONObject jsonObject = new JSONObject(response);

				// getString throws if res or msg is missing. That lands in the catch below, which
				// posts the server-error text.
				String res = jsonObject.getString("res");
				String msg = jsonObject.getString("msg");

				Message message = new Message();
				if (res.equals("200")) {

					// If extra or its list is absent, the opt calls return null and the loop
					// throws. That also ends in the server-error message.
					JSONObject extraObject = jsonObject.optJSONObject("extra");
					JSONArray earnArray = extraObject
							.optJSONArray("list");

					List<EarnInfo> list = new ArrayList<EarnInfo>();

					for (int j = 0; j < earnArray.length(); j++) {
						EarnInfo earn = new EarnInfo();
						JSONObject obj = earnArray.optJSONObject(j);
						// optString yields an empty string for a missing field, so entries with
						// gaps are still added.
						earn.get_amt_date = obj.optString("get_amt_date");
						earn.split_get_amt = obj.optString("split_get_amt");
						earn.inout_status = obj.optString("inout_status");
						earn.payway = obj.optString("payway");
						earn.remark = obj.optString("remark");
						earn.prd_name = obj.optString("prd_name");
						earn.invest_type = obj.optString("invest_type");
								
						list.add(earn);
					}

					message.obj = list;
					message.what = 1;
				} else {

					message.obj = msg;
					message.what = 0;
				}

				activity.handler.sendMessage(message);
				break;
			default:

			}

		} catch (Exception e) {
			e.printStackTrace();

			Message message = new Message();
			message.obj = "服务器错误!";
			message.what = 0;
			activity.handler.sendMessage(message);

		}
	}
}
