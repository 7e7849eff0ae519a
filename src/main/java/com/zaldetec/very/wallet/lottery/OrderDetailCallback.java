/*
 * Parses the order-detail response (tag 1058) for MyLotteryOrderActivity. The extra.order object
 * is stored straight into activity.order as a LotOrder. Each entry of extra.detailList becomes a
 * MyLotteryInfo in a list posted to activity.handler with what 1. Null results, non-200 codes and
 * parse failures post what 0 with a text instead.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Message;

import com.zaldetec.very.wallet.entity.LotOrder;
import com.zaldetec.very.wallet.entity.MyLotteryInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class OrderDetailCallback implements ResponseCallback {
	
	final MyLotteryOrderActivity activity;
	
	OrderDetailCallback(MyLotteryOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String result, int tag) {
		switch(tag) {
		case 1058:
		{
			if (result == null) {
				Message tmsg = new Message();
				tmsg.what = 0;
				tmsg.obj = "连接失败!";
				activity.handler.sendMessage(tmsg);
				return;
			}

			try {
				String logText = "lot_detail-" + result;
				JSONObject json = new JSONObject(result);
				String res = json.getString("res");
				String msg = json.getString("msg");

				Message tmsg = new Message();
				if(res.equals("200")) {
					JSONObject extra = json.optJSONObject("extra");
					// A missing extra or order leaves a null here, and the next call throws into
					// the catch branch.
					JSONObject orderObject = extra.optJSONObject("order");
					LotOrder item = new LotOrder();
					item.order_sn = orderObject.optString("order_sn");
					item.scheme_id = orderObject.optString("scheme_id");
					item.status = orderObject.optString("status");
					item.type = orderObject.optString("type");
					item.create_time = orderObject.optString("create_time");
					item.stop_condition = orderObject.optString("stop_condition");
					item.money = orderObject.optString("money");
					// order is assigned before the what-1 message is sent, so it is already set
					// when that message is handled. If detailList parsing later throws, order
					// stays assigned while only an error message goes out.
					activity.order = item;
					
					JSONArray dataArray = extra.optJSONArray("detailList");
					List<MyLotteryInfo> datas = new ArrayList<MyLotteryInfo>();
					for(int i=0; i<dataArray.length(); i++) {
						JSONObject info = dataArray.getJSONObject(i);
						MyLotteryInfo infoItem = new MyLotteryInfo();
						infoItem.game_code = info.optString("game_code");
						infoItem.game_type = info.optString("game_type");
						// code_list arrives as an array, and only its first element is kept; an
						// empty array gives "". A missing code_list makes optJSONArray return
						// null, and the call throws into the catch branch.
						infoItem.code_list = info.optJSONArray("code_list").optString(0);
						infoItem.mult = info.optString("mult");
						infoItem.status = info.optString("status");
						infoItem.issuse_number = info.optString("issuse_number");
						infoItem.return_money = info.optString("return_money");
						infoItem.money = info.optString("money");
						infoItem.type = info.optString("type");
						infoItem.run_time = info.optString("run_time");
						infoItem.winCode = info.optString("winCode");
						datas.add(infoItem);
					}
					tmsg.obj = datas;
					tmsg.what = 1;
				}else {
					tmsg.obj = msg;
					tmsg.what = 0;
				}
				activity.handler.sendMessage(tmsg);
			} catch (Exception ex) {
				ex.printStackTrace();
				Message tmsg = new Message();
				tmsg.obj = "服务器错误!";
				tmsg.what = 0;
				activity.handler.sendMessage(tmsg);
				return;
			}
			break;
		}
		}
	}

}
