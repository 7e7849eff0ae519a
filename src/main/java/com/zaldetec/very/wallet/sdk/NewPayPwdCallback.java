/*
 * Handles the server reply to request code 2006 from the new-pay-password screen. On res "200" it
 * copies bak_seq, cangrant and grantstatus from the extra object onto the activity and posts what
 * 1, and the handler returns those fields as the activity result. Any other res posts what 0 with
 * the server's msg. A null body or a parse error posts what 0 with a fixed network-failure text.
 */
package com.zaldetec.very.wallet.sdk;

import android.os.Message;

import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONObject;

final class NewPayPwdCallback implements ResponseCallback {
    final SDKNewPayPasswordActivity activity;

    NewPayPwdCallback(SDKNewPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String data, int code) {
        switch (code) {
            case 2006:
                if (data == null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String tag = "result-";
                    jsonObject.toString();
                    String res = jsonObject.getString("res");
                    String msgText = jsonObject.getString("msg");
                    Message msg = new Message();
                    if (res.equals("200")) {
                        // optString returns an empty string for a missing key, so an absent field
                        // becomes "" rather than null.
                        JSONObject extra = jsonObject.optJSONObject("extra");
                        String tag2 = "result-";
                        jsonObject.toString();
                        // These fields are written before the message is sent, so by the time the
                        // handler builds its result Intent they already hold this reply's values.
                        activity.bakSeq = extra.optString("bak_seq");
                        activity.canGrant = extra.optString("cangrant");
                        activity.grantStatus = extra.optString("grantstatus");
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
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    msg.what = 0;
                    activity.handler.sendMessage(msg);
                    return;
                }
            default:
                return;
        }
    }
}
