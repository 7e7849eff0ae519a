/*
 * Parses the wallet balance reply for request flag 1047 and forwards the result to the main
 * activity's handler; other flags are ignored.
 */
package com.zaldetec.very.wallet.main;

import android.os.Message;
import android.util.Log;

import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONObject;

final class WalletBalanceCallback implements ResponseCallback {
	final WalletMainActivity activity;

	WalletBalanceCallback(WalletMainActivity walletMainActivity) {
		this.activity = walletMainActivity;
	}

	@Override
	public void onResponse(String response, int flag) {
		switch (flag) {
		case 1047:
			// A null response is reported as a network failure with message what 0.
			if (response == null) {
				Message msg = new Message();
				msg.what = 0;
				msg.obj = "网络连接失败，请检查你的网络连接";
				activity.handler.sendMessage(msg);
				return;
			}
			try {
				Log.e("niu", "余额-" + response);
				JSONObject json = new JSONObject(response);
				String res = json.getString("res");
				String msgs = json.getString("msg");

				Message msgss = new Message();
				// For {"res":"200","extra":{"surplus":"12.50"}} the handler gets what 1 with obj
				// "12.50"; any other res sends the server's msg as what 0.
				if (res.equals("200")) {
					msgss.obj = json.optJSONObject("extra").optString("surplus");
					msgss.what = 1;
				} else {
					msgss.obj = msgs;
					msgss.what = 0;
				}
				activity.handler.sendMessage(msgss);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}

	}

}
