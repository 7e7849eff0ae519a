/*
 * Turns server replies for request codes 1003 and 1014 of the set-pay-password screen into
 * messages for that activity's handler. For both codes, res "200" posts a success code (what 1 for
 * 1003, what 2 for 1014), and any other res posts what 0 with the server's msg. A null body posts
 * what 0 with a short connection-failed text. A parse error posts what 0 with a different
 * unstable-network text, so the two failures read differently.
 */
package com.zaldetec.very.wallet.sdk;

import android.os.Message;

import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONObject;

final class SetPayPwdCallback implements ResponseCallback {
    final SDKNewSetPayPasswordActivity activity;

    SetPayPwdCallback(SDKNewSetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String data, int code) {
        switch (code) {
            // For 1003, a success only toasts the server text in the handler, just as an error
            // does.
            case 1003:
                if (data == null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "连接失败!";
                    activity.handler.sendMessage(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // getString throws when res or msg is absent, which lands in the catch rather
                    // than in the non-200 branch.
                    String res = jsonObject.getString("res");
                    String msgText = jsonObject.getString("msg");
                    Message msg = new Message();
                    if (res.equals("200")) {
                        msg.obj = msgText;
                        msg.what = 1;
                    } else {
                        msg.obj = msgText;
                        msg.what = 0;
                    }
                    activity.handler.sendMessage(msg);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络不稳定，请稍后尝试!";
                    activity.handler.sendMessage(msg);
                    return;
                }
            // what 2 from this request is the path on which the handler records that a pay
            // password exists and moves on to the pay-password screen.
            case 1014:
                if (data == null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "连接失败!";
                    activity.handler.sendMessage(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String res = jsonObject.getString("res");
                    String msgText = jsonObject.getString("msg");
                    Message msg = new Message();
                    String tag = "paypwd-";
                    data.toString();
                    if (res.equals("200")) {
                        msg.obj = msgText;
                        msg.what = 2;
                    } else {
                        msg.obj = msgText;
                        msg.what = 0;
                    }
                    activity.handler.sendMessage(msg);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络不稳定，请稍后尝试!";
                    activity.handler.sendMessage(msg);
                    return;
                }
            default:
                return;
        }
    }
}
