/*
 * Parses the winning-number list (tag 1045) for KaiWinActivity. Each element of the top-level
 * extra array becomes a MyLotteryInfo, with winCode, issue and runTime copied into code_list,
 * issuse_number and run_time. The list is posted to activity.handler with what 1, and errors post
 * what 0 with a text.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Message;

import com.zaldetec.very.wallet.entity.MyLotteryInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class WinListCallback implements ResponseCallback {
	
	final KaiWinActivity activity;
	
	WinListCallback(KaiWinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String result, int tag) {
		switch(tag) {
		case 1045:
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
				String logText = "winlist-" + result;
				JSONObject json = new JSONObject(result);
				String res = json.getString("res");
				String msg = json.getString("msg");

				Message tmsg = new Message();
				if(res.equals("200")) {
					// Here extra is an array rather than an object. If it is missing or not an
					// array, optJSONArray returns null, and length() throws into the catch branch.
					JSONArray extra = json.optJSONArray("extra");
					List<MyLotteryInfo> datas = new ArrayList<MyLotteryInfo>();
					for(int i=0; i<extra.length(); i++) {
						JSONObject info = extra.getJSONObject(i);
						MyLotteryInfo item = new MyLotteryInfo();
						item.code_list = info.optString("winCode");
						item.issuse_number = info.optString("issue");
						item.run_time = info.optString("runTime");
						datas.add(item);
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
