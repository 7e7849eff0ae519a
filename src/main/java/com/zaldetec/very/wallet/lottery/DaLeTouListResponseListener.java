/*
 * Turns the reply to the bet request (code 1046) into a message for the activity's handler; other
 * codes are ignored. A null reply or a parse failure posts what=0 with a fixed error text. A res
 * of "200" stores the order numbers and posts what=1, and any other res posts what=0 with the
 * server's msg.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.zaldetec.very.wallet.http.ResponseCallback;

/**
 * 响应回调
 */
final class DaLeTouListResponseListener implements ResponseCallback{
	final DaLeTouListActivity activity;
	DaLeTouListResponseListener(DaLeTouListActivity activity){this.activity = activity;}
	@Override
	public final void onResponse(String result, int method){
		Message msg=null;
		switch (method) {
		case 1046:
			// A null result is treated as a failed connection and ends the call before any
			// parsing.
			if (result == null) {
				msg = new Message();
				msg.what = 0;
				msg.obj = "连接失败!";
				activity.handler.sendMessage(msg);
				return;
			}
			try {
				String resultLog = "--"+result;
				JSONObject jObject = new JSONObject(result);
				String res = jObject.getString("res");
				String m = jObject.getString("msg");
				msg = new Message();
				List<String> data=new ArrayList<String>();
				if (res.equals("200")) {
					// 返回code==200为成功
					JSONObject extra=jObject.optJSONObject("extra");
					// optJSONObject gives null when "extra" is absent, and the resulting exception
					// falls into the catch below as a server error; order_sn goes into gameName,
					// and the handler later sends it as orderSn.
					activity.gameName= extra.optString("order_sn");
					activity.issueTime= extra.optString("pay_ord_no");
					msg.obj = m;
					msg.what = 1;
				} else {
					msg.obj = m;
					msg.what = 0;
				}
				activity.handler.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
				msg = new Message();
				msg.obj = "服务器错误!";
				msg.what = 0;
				activity.handler.sendMessage(msg);
			}
			break;
		}
	}

	
}
