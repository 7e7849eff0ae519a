/*
 * Parses search replies for request 1064 on the income screen and posts the outcome to the
 * activity's handler. A reply whose extra has rate_list refills rateList and the two averages,
 * then posts what 1. Otherwise, extra's list refills earnList and what 3 is posted. A null reply,
 * a res other than 200, or any parse error posts what 0 with toast text.
 */
package com.zaldetec.very.wallet.unitbao;

import android.os.Message;

import com.zaldetec.very.wallet.entity.RateInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONObject;

final class UnitIncomeCallback implements ResponseCallback {

	final UnitIncomeActivity activity;

	UnitIncomeCallback(UnitIncomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(String response, int requestId) {

		try {
			switch (requestId) {
			case 1064:

				if (response == null) {
					Message message = new Message();
					message.what = 0;
					message.obj = "连接失败!";
					activity.handler.sendMessage(message);

					break;
				}

				String sourceResData = "data" + "-" + response;

				JSONObject jsonObject = new JSONObject(response);

				String res = jsonObject.getString("res");
				String msg = jsonObject.getString("msg");

				Message message = new Message();
				if (res.equals("200")) {

				
					// A missing extra leaves extraObject null, so the has call throws, and the
					// catch turns that into the server-error message.
					JSONObject extraObject = jsonObject.optJSONObject("extra");

					// Both requests share one id, so the shape of extra picks the branch.
					if (extraObject.has("rate_list")) {

						// The activity's lists are written here, before the message is posted. The
						// handler later copies them into the lists it draws.
						activity.rateList.clear();
						
						JSONArray earnArray = extraObject
								.optJSONArray("rate_list");
						for (int j = 0; j < earnArray.length(); j++) {
							RateInfo rate = new RateInfo();
							rate.seven_rate = earnArray
									.optJSONObject(j).optString("seven_rate");
							rate.earn_ten_th = earnArray
									.optJSONObject(j).optString("earn_ten_th");
							rate.create_time = earnArray
									.optJSONObject(j).optString("create_time");
							
							activity.rateList.add(rate);
						}
						
						activity.avgTenThousandIncome = extraObject.optString("avg_dimiRate");
						activity.avgSevenDayRate = extraObject.optString("avg_sevenRate");

						message.obj = msg;
						message.what = 1;
					} else {
						
						activity.earnList.clear();
						
						JSONArray earnArray = extraObject
								.optJSONArray("list");
						for (int j = 0; j < earnArray.length(); j++) {
							RateInfo rate = new RateInfo();
							// Earnings reuse RateInfo: split_get_amt goes into earn_ten_th and
							// get_amt_date into create_time, the two fields drawChart reads.
							rate.earn_ten_th = earnArray
									.optJSONObject(j).optString("split_get_amt");
							rate.create_time = earnArray
									.optJSONObject(j).optString("get_amt_date");

							activity.earnList.add(rate);
						}

						message.obj = msg;
						message.what = 3;
					}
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
