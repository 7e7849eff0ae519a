/*
 * Parses the two lottery-list responses for MyLotteryActivity. Tags 1057 and 1058 share identical
 * parsing: each element of extra.data becomes a MyLotteryInfo. The list is posted to
 * activity.handler with what 1 for 1057 or what 2 for 1058, and MyLotteryHandler then puts it into
 * myItems or goodItems. Failures post what 0 with a text, and other tags are ignored.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Message;

import com.zaldetec.very.wallet.entity.MyLotteryInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class MyLotteryCallback implements ResponseCallback {
	
	final MyLotteryActivity activity;
	
	MyLotteryCallback(MyLotteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String result, int tag) {
		switch(tag) {
		case 1057:
		{
			// A null result stands for a failed connection.
			if (result == null) {
				Message tmsg = new Message();
				tmsg.what = 0;
				tmsg.obj = "连接失败!";
				activity.handler.sendMessage(tmsg);
				return;
			}

			try {
				String logText = "我的彩票-" + result;
				JSONObject json = new JSONObject(result);
				String res = json.getString("res");
				String msg = json.getString("msg");

				Message tmsg = new Message();
				// Only res "200" yields data. Any other code forwards msg as an error with what 0.
				if(res.equals("200")) {
					// optJSONObject and optJSONArray return null for a missing key. The next call
					// on that null throws and lands in the catch branch.
					JSONObject extra = json.optJSONObject("extra");
					JSONArray dataArray = extra.optJSONArray("data");
					List<MyLotteryInfo> datas = new ArrayList<MyLotteryInfo>();
					for(int i=0; i<dataArray.length(); i++) {
						JSONObject info = dataArray.getJSONObject(i);
						MyLotteryInfo item = new MyLotteryInfo();
						// optString gives an empty string for an absent key, so items with missing
						// fields are still added.
						item.lot_id = info.optString("lot_id");
						item.game_code = info.optString("game_code");
						item.game_type = info.optString("game_type");
						item.code_list = info.optString("code_list");
						item.mult = info.optString("mult");
						item.status = info.optString("status");
						item.issuse_number = info.optString("issuse_number");
						item.create_time = info.optString("create_time");
						item.return_money = info.optString("return_money");
						item.money = info.optString("money");
						item.type = info.optString("type");
						datas.add(item);
					}
					tmsg.obj = datas;
					// what 1 makes MyLotteryHandler replace myItems with this list.
					tmsg.what = 1;
				}else {
					tmsg.obj = msg;
					tmsg.what = 0;
				}
				activity.handler.sendMessage(tmsg);
			} catch (Exception ex) {
				// This covers malformed JSON as well as a missing extra or data.
				ex.printStackTrace();
				Message tmsg = new Message();
				tmsg.obj = "服务器错误!";
				tmsg.what = 0;
				activity.handler.sendMessage(tmsg);
				return;
			}
			break;
		}
		// Parsing matches tag 1057 field for field; only the message code differs.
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
				String logText = "我的彩票-" + result;
				JSONObject json = new JSONObject(result);
				String res = json.getString("res");
				String msg = json.getString("msg");

				Message tmsg = new Message();
				if(res.equals("200")) {
					JSONObject extra = json.optJSONObject("extra");
					JSONArray dataArray = extra.optJSONArray("data");
					List<MyLotteryInfo> datas = new ArrayList<MyLotteryInfo>();
					for(int i=0; i<dataArray.length(); i++) {
						JSONObject info = dataArray.getJSONObject(i);
						MyLotteryInfo item = new MyLotteryInfo();
						item.lot_id = info.optString("lot_id");
						item.game_code = info.optString("game_code");
						item.game_type = info.optString("game_type");
						item.code_list = info.optString("code_list");
						item.mult = info.optString("mult");
						item.status = info.optString("status");
						item.issuse_number = info.optString("issuse_number");
						item.create_time = info.optString("create_time");
						item.return_money = info.optString("return_money");
						item.money = info.optString("money");
						item.type = info.optString("type");
						datas.add(item);
					}
					tmsg.obj = datas;
					// what 2 makes MyLotteryHandler replace goodItems with this list.
					tmsg.what = 2;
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
