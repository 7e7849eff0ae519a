/*
 * Turns server replies for two request codes of the find-pay-password screen into Message objects
 * posted to that activity's handler. Codes 1009 and 1052 follow the same steps. A res of "200"
 * posts a success code: what 2 for 1009 and what 1 for 1052. Any other res posts what 0 with the
 * server's msg. A null body or any parse failure posts what 0 with a fixed network-failure text.
 * Other request codes are ignored.
 */
package com.zaldetec.very.wallet.sdk;

import android.os.Message;

import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONObject;

final class FindPayPwdCallback implements ResponseCallback {
    final SDKFindPayPasswordActivity activity;

    FindPayPwdCallback(SDKFindPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String data, int code) {
        // The request code tells which call this reply belongs to, since one callback instance
        // serves both requests.
        switch (code) {
            case 1009:
                // A null body is reported with the same text as a parse error, so the user cannot
                // tell the two apart.
                if (data == null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(msg);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // getString throws JSONException when res or msg is absent, and the catch
                    // below turns that into the network-failure message rather than the server's
                    // text.
                    String res = jsonObject.getString("res");
                    String msgText = jsonObject.getString("msg");
                    Message msg = new Message();
                    // Example: {"res":"200","msg":"ok"} posts what 2 with obj "ok", while
                    // {"res":"500","msg":"bad"} posts what 0 with obj "bad".
                    if (res.equals("200")) {
                        msg.obj = msgText;
                        // what 2 makes the handler close the screen and then toast this server
                        // text.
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
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(msg);
                    return;
                }
            case 1052:
                if (data == null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(msg);
                    return;
                }
                try {
                    String tag = "data-";
                    data.toString();
                    JSONObject jsonObject = new JSONObject(data);
                    String res = jsonObject.getString("res");
                    String msgText = jsonObject.getString("msg");
                    Message msg = new Message();
                    // For this request a success posts what 1, and the handler shows its own fixed
                    // mail-sent text, so msgText set here is not displayed.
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
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(msg);
                    return;
                }
            default:
                return;
        }
    }
}
