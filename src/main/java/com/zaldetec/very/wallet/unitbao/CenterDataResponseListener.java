/*
 * Parses the center-data reply for request tag 1061 into a CenterInfo and the activity's
 * pendingRecords list, then reports the outcome to activity.handler as a Message. Message what 1
 * carries the filled CenterInfo, and what 0 carries a text to show. Replies with any other tag are
 * ignored. No view is touched here; the handler updates the screen when it processes the message.
 */
package com.zaldetec.very.wallet.unitbao;

import android.os.Message;

import com.zaldetec.very.wallet.entity.RateInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 单利宝中心 数据监听器.
 */
final class CenterDataResponseListener implements ResponseCallback {

	final UnitBaoCenterActivity activity;

	/**
	 * 构造函数.
	 * @param instance UnitBaoCenterActivity
	 */
	CenterDataResponseListener(final UnitBaoCenterActivity instance) {
		activity = instance;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onResponse(String object, int tag) {
		switch (tag) {
			case 1061:// 获取单利宝中心 数据

				// A null reply counts as a connection failure and ends the call before any
				// parsing.
				if (object == null) {
					Message msg = new Message();
					msg.what = 0;
					msg.obj = "连接失败!";
					activity.handler.sendMessage(msg);
					return;
				}

				try {

					String data = "data-" + object;

					// The CenterInfo constructor starts the balance and income fields at "0.00".
					// Each optString below then overwrites a field with the reply's value, or with
					// an empty string when the key is absent.
					CenterInfo helper = new CenterInfo(activity);

					JSONObject jsonObject = new JSONObject(object);
					// getString throws if res or msg is missing, which sends control to the catch.
					// Success needs code to equal exactly the string 200.
					String code = jsonObject.getString("res");
					String result = jsonObject.getString("msg");
					Message msg = new Message();
					if (code.equals("200")) {
						// extra and its weekRate_list array must both be present. If either is
						// absent, optJSONObject or optJSONArray returns null, the next access
						// throws, and the catch reports it.
						JSONObject json = jsonObject.optJSONObject("extra");
						// 活账户 -- 单利宝
						helper.investCashBal = json.optString("invest_cash_bal");
						helper.investFrozenBal = json.optString("invest_froz_bal");
						helper.investUserBal = json.optString("invest_usr_bal");

						// 定期账户 -- 可用余额、在途资金、当前余额
						helper.regularCashBal = json.optString("regular_cash_bal");
						helper.regularFrozenBal = json.optString("regular_froz_bal");
						helper.regularUserBal = json.optString("regular_usr_bal");

						// 累计收益、七日收益、昨日收益、当月收益
						helper.investTotalIncome = json.optString("invtotal_sprit_amts");
						helper.investWeekIncome = json.optString("invweek_get_amt");
						helper.investBeforeIncome = json.optString("invbefore_get_amt");
						helper.investMonthIncome = json.optString("invmonth_get_amt");

						// 累计收益、七日收益、昨日收益、当月收益
						helper.regularTotalIncome = json.optString("regtotal_spit_amts");
						helper.regularWeekIncome = json.optString("regweek_get_amt");
						helper.regularBeforeIncome = json.optString("regbefore_get_amt");
						helper.regularMonthIncome = json.optString("regmonth_get_amt");

						// 万分收益
						helper.dimiRate = json.optString("dimi_rate");

						JSONArray array = json.optJSONArray("weekRate_list");

						// pendingRecords is refilled below. Clearing it first means a repeated
						// request replaces the earlier rates instead of adding to them.
						activity.pendingRecords.clear();
						activity.recentRecords.clear();

						// Rates are copied in reply order, one RateInfo per array element.
						// CenterHandler later reads them from last to first when it builds the
						// chart.
						for (int i = 0; i < array.length(); i++) {

							RateInfo info = new RateInfo();

							info.seven_rate = array.optJSONObject(i).optString("seven_rate");
							info.earn_ten_th = array.optJSONObject(i).optString("earn_ten_th");
							info.create_time = array.optJSONObject(i).optString("create_time");

							activity.pendingRecords.add(info);

						}

						msg.obj = helper;
						msg.what = 1;
					} else {
						msg.obj = result;
						msg.what = 0;
					}
					activity.handler.sendMessage(msg);

				} catch (Exception e) {
					// Non-JSON text, a missing key or any other parse failure ends here and is
					// reported with what 0 as a server error.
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
