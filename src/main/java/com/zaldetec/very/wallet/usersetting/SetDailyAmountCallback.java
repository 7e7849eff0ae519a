/*
 * Turns the server reply to a pay limit request, exeCode 1008, into a Message for
 * activity.handler. SetDailyAmountHandler treats what 1 as success and shows the text carried with
 * what 0. Other exeCodes are passed on as what with no text.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Message;

import org.json.JSONObject;

import com.zaldetec.very.wallet.http.ResponseCallback;

final class SetDailyAmountCallback implements ResponseCallback {
    final SetDailyAmountActivity activity;

    SetDailyAmountCallback(SetDailyAmountActivity setDailyAmountActivity) {
        activity = setDailyAmountActivity;
    }

    @Override
    public final void onResponse(String enCodeResultJson, int exeCode) {
        switch (exeCode) {
            case 1008:
                // A null reply is reported as what 0 with the network failure text.
                if(enCodeResultJson == null) {
                    Message message = new Message();
                    message.what    = 0;
                    message.obj     = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(message);
                }else{
                    try {
                        JSONObject jSon = new JSONObject(enCodeResultJson);
                        // getString throws when res or msg is missing, and the catch reports that
                        // as a network failure; a res other than "200" passes the server's msg on
                        // as what 0.
                        String res  = jSon.getString("res");
                        String msg  = jSon.getString("msg");
                        Message message = new Message();

                        if(res.equals("200")) {
                            message.what    = 1;
                            message.obj = msg;
                        }else {
                            message.obj = msg;
                            message.what    = 0;
                        }
                        activity.handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Message message = new Message();
                        message.obj     = "网络连接失败，请检查你的网络连接";
                        message.what    = 0;
                        activity.handler.sendMessage(message);
                    }
                }
                break;
            default:
                // The exeCode itself becomes what, and obj stays null.
                Message message = new Message();
                message.what    = exeCode;
                activity.handler.sendMessage(message);
                break;
        }
    }
}
