package com.zaldetec.very.wallet.notuse;

import android.os.Message;

import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONObject;

final class IncomeExpenditureDetailsCallback implements ResponseCallback {

    final IncomeExpenditureDetailsActivity activity;

    IncomeExpenditureDetailsCallback(IncomeExpenditureDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String responseJson, int requestCode) {
        // what=0 marks failure for both parsed codes, so the handler can tell a 1011 success (1)
        // from a 1004 success (2) only by what.
        switch (requestCode) {
            case 1011: // 余额
                // A null body is treated as a network failure and returns at once, so no parsing
                // is attempted.
                if (responseJson == null) {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(message);
                    return;
                }
                String all = "余额明细返回数据--->" + responseJson;
                try {
                    JSONObject json = new JSONObject(responseJson);
                    // getString throws if res or msg is missing. The catch then reports it with
                    // the network-failure text rather than with any server message.
                    String res = json.getString("res");
                    String msg = json.getString("msg");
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
                    message.obj = "网络连接失败，请检查你的网络连接";
                    message.what = 0;
                    activity.handler.sendMessage(message);
                }
                break;

            case 1004: //  忘记密码
                if (responseJson == null) {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(message);
                    return;
                }
                String all1 = "忘记密码返回数据--->" + responseJson;
                try {
                    JSONObject json = new JSONObject(responseJson);
                    String res = json.getString("res");
                    String msg = json.getString("msg");
                    Message message = new Message();
                    if (res.equals("200")) {
                        // On res 200 the body must also carry an extra object, because
                        // getJSONObject throws without it and the catch then posts what=0.
                        JSONObject price = json.getJSONObject("extra");
                        message.what = 2;
                        message.obj = msg;
                    } else {
                        message.obj = msg;
                        message.what = 0;
                    }
                    activity.handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message message = new Message();
                    message.obj = "网络连接失败，请检查你的网络连接";
                    message.what = 0;
                    activity.handler.sendMessage(message);
                }
                break;
            default: {
                // Unknown codes get no parsing and no obj. For example, requestCode 1026 reaches
                // the handler as an empty message with what=1026.
                Message msg = new Message();
                msg.what = requestCode;
                activity.handler.sendMessage(msg);
            }
            break;
        }
    }
}
