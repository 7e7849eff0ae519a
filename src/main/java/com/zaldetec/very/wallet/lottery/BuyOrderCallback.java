package com.zaldetec.very.wallet.lottery;

import android.os.Message;

import java.util.ArrayList;

import org.json.JSONObject;

import com.zaldetec.very.wallet.http.ResponseCallback;

/**
 * Handles the bet-order response for tag 1046. It stores order_sn in issueNumber and pay_ord_no in
 * betRemark before posting what 1.
 */
final class BuyOrderCallback implements ResponseCallback {
	
	final LotteryBuyListActivity activity;
	
	BuyOrderCallback(LotteryBuyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String result, int tag) {
		switch(tag) {
		case 1046:
		{
			if (result == null) {
				Message tmsg = new Message();
				tmsg.what = 0;
				tmsg.obj = "连接失败!";
				activity.handler.sendMessage(tmsg);
				return;
			}

			try {
				String logText = "--" + result;
				JSONObject json = new JSONObject(result);
				String res = json.getString("res");
				String msg = json.getString("msg");

				Message tmsg = new Message();
				new ArrayList<Object>();
				if(res.equals("200")) {
					JSONObject extra = json.optJSONObject("extra");
					// These fields must be set before the message is sent, because BuyListHandler
					// reads issueNumber as the orderSn when it opens the payment screen.
					activity.issueNumber = extra.optString("order_sn");
					activity.betRemark = extra.optString("pay_ord_no");
					
					tmsg.obj = msg;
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
