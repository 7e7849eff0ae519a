/*
 * Turns the server's reply to a bank-card check into messages for the activity's responseHandler.
 * For request code 1003, a null result posts what 0 with a network-failure text. Otherwise the
 * JSON fields res and msg are read: res "200" posts what 1, and any other res posts what 0, both
 * carrying msg. For 1012, only a null result posts a message. Other codes are ignored.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Message;

import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

/** 银行卡验证请求的回调 */
final class BankCardCheckCallback implements ResponseCallback {
    final AddBankCardCheckActivity activity;

    BankCardCheckCallback(AddBankCardCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String result, int code) {
        Message message;
        switch (code) {
        case 1003:
            // A null result is treated as a failed connection.
            if (result == null) {
                message = new Message();
                message.what = 0;
                message.obj = "网络连接失败，请检查你的网络连接";
                this.activity.responseHandler.sendMessage(message);
            }
            else {
                try {
                    JSONObject jsonObject = new	JSONObject(result);
                    String dataStatus = jsonObject.getString("res");
                    String dataMessage = jsonObject.getString("msg");
                    message = new Message();
                    // Compared as a string, so only the exact text "200" counts as success.
                    if (dataStatus.equals("200")) {
                        message.obj = dataMessage;
                        message.what = 1;
                    }
                    else {
                        message.obj = dataMessage;
                        message.what = 0;
                    }
                    this.activity.responseHandler.sendMessage(message);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }

            break;
        case 1012:
            if (result == null) {
                message = new Message();
                message.what = 0;
                message.obj = "网络连接失败，请检查你的网络连接";
                this.activity.responseHandler.sendMessage(message);
            }
            else {
                try {
                    JSONObject json = new	JSONObject(result);


                    String dataStatus = json.getString("res");
                    String dataMessage = json.getString("msg");
                    message = new Message();
                    if (dataStatus.equals("200")) {
                        JSONObject dataArray = json.getJSONObject("extra");
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;

        default:
            break;
        }

    }
}
