/*
 * Turns replies to the user-info requests, codes 2013 and 1048, into SetPayUserInfoHandler
 * messages. res "200" posts what 2 with the server msg, any other res posts what 0, and any
 * exception while parsing posts what 0 with the network-failure text. Both codes are treated
 * alike, so the handler cannot tell which request succeeded, and other codes post nothing.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Message;
import android.util.Log;

import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONObject;

final class SetPayUserInfoCallback implements ResponseCallback {
    final NewSetPayUserInfoActivity activity;

    SetPayUserInfoCallback(NewSetPayUserInfoActivity newSetPayUserInfoActivity) {
        activity = newSetPayUserInfoActivity;
    }

    @Override
    public final void onResponse(String response, int statusCode) {
        switch (statusCode) {
            case 2013:
                // There is no null check before parsing here; any response that fails to parse
                // ends in the catch.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String resultcode = jsonObject.getString("res");
                    String msg = jsonObject.getString("msg");
                    Message message = new Message();
                    // Logs the whole reply at error level under the tag SDK before the result
                    // check.
                    Log.e("SDK", "result" + jsonObject);
                    // what 2 makes the handler save the entered name and email and move to the
                    // next screen.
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
                    Message message = new Message();
                    message.what = 0;
                    message.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(message);
                }
                break;
            case 1048:
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String resultcode = jsonObject.getString("res");
                    String msg = jsonObject.getString("msg");
                    Message message = new Message();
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
                    Message message = new Message();
                    message.what = 0;
                    message.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(message);
                }
                break;
        }
    }
}
