/*
 * Parses the transfer-out record reply for tag 1064 into a new list of EarnInfo and posts it to
 * the activity's handler with what 1. Failures post what 0 with a text to show. The handler then
 * replaces the screen's records with the posted list.
 */
package com.zaldetec.very.wallet.unitbao;

import android.os.Message;

import com.zaldetec.very.wallet.entity.EarnInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class RecordOutResponseListener implements ResponseCallback {

	final RecordOutActivity activity;

	RecordOutResponseListener(RecordOutActivity instance) {
		activity = instance;
	}

	@Override
	public final void onResponse(String object, int tag) {
		switch (tag) {
			case 1064:// 转出记录

				// A null reply counts as a connection failure and returns before any parsing.
				if (object == null) {
					Message msg = new Message();
					msg.what = 0;
					msg.obj = "连接失败!";
					activity.handler.sendMessage(msg);
					return;
				}

				try {

					String data = "wallet_trade-" + object;
					JSONObject jsonObject = new JSONObject(object);
					String code = jsonObject.getString("res");
					String result = jsonObject.getString("msg");
					Message msg = new Message();
					// Only the exact string 200 counts as success. Any other code sends the
					// server's msg text back as the failure reason.
					if (code.equals("200")) {
						JSONObject json = jsonObject.optJSONObject("extra");
						// extra and its list array must be present. If either is missing, the next
						// access throws and the catch reports a server error.
						JSONArray array = json.optJSONArray("list");
						List<EarnInfo> records = new ArrayList<EarnInfo>();
						// Each array element becomes one EarnInfo. A missing key gives an empty
						// string, and an empty array yields an empty list that clears the screen.
						for (int i = 0; i < array.length(); i++) {
							EarnInfo info = new EarnInfo();
							JSONObject person;
							person = array.optJSONObject(i);
							info.get_amt_date = person.optString("get_amt_date");
							info.split_get_amt = person.optString("split_get_amt");
							info.inout_status = person.optString("inout_status");
							info.payway = person.optString("payway");
							info.remark = person.optString("remark");
							info.prd_name = person.optString("prd_name");
							info.invest_type = person.optString("invest_type");

							records.add(info);
						}
						msg.obj = records;
						msg.what = 1;
					} else {
						msg.obj = result;
						msg.what = 0;
					}
					activity.handler.sendMessage(msg);

				} catch (Exception e) {
					// Malformed JSON or a missing res or msg key ends here with what 0.
					e.printStackTrace();
					Message msg = new Message();
					msg.obj = "服务器错误!";
					msg.what = 0;
					activity.handler.sendMessage(msg);
				}

				break;

		}

	}

}
