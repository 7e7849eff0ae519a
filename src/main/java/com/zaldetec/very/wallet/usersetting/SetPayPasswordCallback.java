/*
 * Converts replies to the set-pay-password requests into SetPayPasswordHandler messages. Code 1014
 * maps success to what 2 and code 1003 maps success to what 1. Every failure, null response or
 * parse exception becomes what 0 with a toast text. Only these two request codes are handled, and
 * others post nothing, so the handler alone decides what each value does on screen.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Message;

import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONObject;

final class SetPayPasswordCallback implements ResponseCallback {
    final NewSetPayPasswordActivity activity;

    SetPayPasswordCallback(NewSetPayPasswordActivity newSetPayPasswordActivity) {
        activity = newSetPayPasswordActivity;
    }

    @Override
    public final void onResponse(String response, int statusCode) {
        switch (statusCode) {
            case 1014:
                // A null response skips parsing and is reported as a network failure.
                if (response == null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing res or msg makes getString throw, which sends the reply to the
                    // catch.
                    String resultcode = jsonObject.getString("res");
                    String msg = jsonObject.getString("msg");
                    Message message = new Message();
                    String paypwd = "paypwd-" + response.toString();
                    // Only res "200" counts; what 2 makes the handler set have_pay_password and
                    // open the main screen.
                    if (resultcode.equals("200")) {
                        message.obj = msg;
                        message.what = 2;
                    } else {
                        message.obj = msg;
                        message.what = 0;
                    }
                    activity.handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message messaged = new Message();
                    messaged.what = 0;
                    messaged.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(messaged);
                    return;
                }
                break;
            case 1003:
                if (response == null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String resultcode = jsonObject.getString("res");
                    String msg = jsonObject.getString("msg");
                    Message message = new Message();
                    // Success and failure differ only in the what value, and the handler shows msg
                    // as a toast for both 1 and 0.
                    if (resultcode.equals("200")) {
                        message.obj = msg;
                        message.what = 1; // 不跳转
                    } else {
                        message.obj = msg;
                        message.what = 0;
                    }
                    activity.handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message messageb = new Message();
                    messageb.what = 0;
                    messageb.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(messageb);
                }
                break;
        }
    }
}
