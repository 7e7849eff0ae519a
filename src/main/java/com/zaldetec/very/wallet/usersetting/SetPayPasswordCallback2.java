/*
 * Parses server replies for the pay-password screen and posts the outcome to the activity's
 * handler. Each reply is JSON with res and msg. With res "200", request 1003 maps to what 1, 1014
 * to what 2 and 1048 to what 3, each carrying msg. Any other res becomes what 0 with the server's
 * msg, while parse errors and null results become what 0 with the fixed connection-failure text.
 * The handler turns what 2 into the follow-up upload of profile fields and what 3 into closing the
 * screen.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Message;

import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONObject;

// Callback for SetPayPasswordActivity
final class SetPayPasswordCallback2 implements ResponseCallback {
    final SetPayPasswordActivity activity;

    SetPayPasswordCallback2(SetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String result, int requestId) {
        Message msg;
        switch (requestId) {
            case 1003:
                if (result == null) {
                    msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(msg);
                    break;
                }
                try {
                    JSONObject json = new JSONObject(result);
                    String res = json.getString("res");
                    String resMsg = json.getString("msg");
                    // msg is read before res is checked, so a reply without a msg key throws and
                    // is reported as a connection failure even when res is "200".
                    msg = new Message();
                    if (res.equals("200")) {
                        msg.obj = resMsg;
                        msg.what = 1;
                    } else {
                        msg.obj = resMsg;
                        msg.what = 0;
                    }
                    activity.handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(msg);
                }
                break;
            case 1014:
                if (result == null) {
                    msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(msg);
                    break;
                }
                try {
                    JSONObject json = new JSONObject(result);
                    String res = json.getString("res");
                    String resMsg = json.getString("msg");
                    msg = new Message();
                    if (res.equals("200")) {
                        msg.obj = resMsg;
                        // What 2 makes the handler send the profile fields next, so success here
                        // starts a second request.
                        msg.what = 2;
                    } else {
                        msg.obj = resMsg;
                        msg.what = 0;
                    }
                    activity.handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(msg);
                }
                break;
            case 1048:
                // This branch has no null check of its own; a null result throws inside the try,
                // and the catch below reports it as a connection failure.
                try {
                    JSONObject json = new JSONObject(result);
                    String res = json.getString("res");
                    String resMsg = json.getString("msg");
                    msg = new Message();
                    if (res.equals("200")) {
                        msg.obj = resMsg;
                        msg.what = 3;
                    } else {
                        msg.obj = resMsg;
                        msg.what = 0;
                    }
                    activity.handler.sendMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                    msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(msg);
                }
                break;
            default:
                break;
        }
    }
}
