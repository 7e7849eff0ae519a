/*
 * Converts server replies for the default payment screen into messages for its handler. For the
 * save request, res "200" sends what 1 with the server text, and any other res sends what 0 with
 * that text. A missing reply or any exception sends what 0 with a fixed text. Any other tag is
 * forwarded as a message with no obj whose what equals the tag.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Message;

import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONObject;

/**
 * 处理网络请求结果回调
 * 
 */
final class DefaultPaymentMethodCallback implements ResponseCallback {
	final DefaultPaymentMethodActivity activity;

	DefaultPaymentMethodCallback(DefaultPaymentMethodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String result, int requestTag) {
		switch (requestTag) {
		case 1010:// 保存默认支付方式
			if (null == result) {
				Message message = new Message();
				message.what = 0;
				message.obj = "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8fde\u63a5";
				activity.handler.sendMessage(message);
			} else {
				try {
					JSONObject jsonObject = new JSONObject(result);
					String res = jsonObject.getString("res");
					String msg = jsonObject.getString("msg");
					Message message = new Message();
					if (res.equals("200")) {
						message.what = 1;
						message.obj = msg;
					} else {
						message.obj = msg;
						message.what = 0;
					}
					activity.handler.sendMessage(message);
				} catch (Exception e) {
					e.printStackTrace();
					Message message = new Message();
					message.obj = "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8fde\u63a5";
					message.what = 0;
					activity.handler.sendMessage(message);
				}
			}
			break;

		default:
			// Forwarding the tag still triggers the handler's dismissLoading, even though the
			// handler's switch has no case for it.
			Message message = new Message();
			message.what = requestTag;
			activity.handler.sendMessage(message);
			break;
		}
	}
}
