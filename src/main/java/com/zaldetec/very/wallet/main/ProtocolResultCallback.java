/*
 * Turns the server reply for request tag 1088 into a Message for ProtocolActivity.handler. Message
 * code 0x00 carries an error text to show. Code 0x01 means activity.title and activity.url have
 * been filled from the reply's extra object. Both fields are written before sendMessage, so the
 * handler reads the new values when it runs.
 */
package com.zaldetec.very.wallet.main;

import android.os.Message;
import android.util.Log;

import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONObject;

/**
 * 协议回调
 */
final class ProtocolResultCallback implements ResponseCallback {

    final ProtocolActivity activity;

    ProtocolResultCallback(ProtocolActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response, int tag) {
        switch (tag) {
            case 1088:
                // A null response is reported as code 0x00 with a fixed network-failure text.
                if (response == null) {
                    Message message = new Message();
                    message.what = 0x00;
                    message.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(message);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String res, msg;
                        res = jsonObject.getString("res");
                        msg = jsonObject.getString("msg");
                        Message message = new Message();
                        // Only res "200" fills title and url; any other code forwards the server's
                        // msg as an error.
                        if (res.equals("200")) {
                            Log.e("money", "协议-" + jsonObject);
                            JSONObject extra = jsonObject.optJSONObject("extra");
                            String id = extra.optString("id");
                            activity.title = id;
                            activity.url = extra.optString("content");
                            message.obj = msg;
                            message.what = 0x01;
                        } else {
                            message.obj = msg;
                            message.what = 0x00;
                        }
                        activity.handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;

            default:
                break;
        }
    }

}
