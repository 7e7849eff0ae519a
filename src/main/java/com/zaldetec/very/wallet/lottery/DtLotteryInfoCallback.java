/*
 * Parses the reply to request 1056 for FiveOfElevenDTActivity and reports the result through the
 * activity's handler. A null reply sends what 0 with a connection-failure text. A res of "200"
 * fills kaicode, chstart, chend and time, then sends what 1. Any other res sends what 0 with the
 * server's msg, and any exception sends what 0 with a server-error text. Other request codes are
 * ignored.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Message;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

final class DtLotteryInfoCallback implements com.zaldetec.very.wallet.http.ResponseCallback {

    final FiveOfElevenDTActivity activity;

    DtLotteryInfoCallback(FiveOfElevenDTActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response, int requestCode) {
        switch (requestCode) {
            case 1056:
                if (response == null) {
                    Message msgObj = new Message();
                    msgObj.what = 0;
                    msgObj.obj = "连接失败!";
                    activity.handler.sendMessage(msgObj);
                    return;
                }
                try {
                    new StringBuilder("wallet_get_lot_info--").append(response).toString();
                    JSONObject json = new JSONObject(response);
                    // getString throws when res or msg is missing, so such a reply ends in the
                    // catch below.
                    String fieldCode = json.getString("res");
                    String fieldMsg = json.getString("msg");
                    Message msg = new Message();
                    if (fieldCode.equals("200")) {
                        // optJSONObject returns null when extra is absent, and the next optString
                        // call then throws into the catch, which reports a server error.
                        JSONObject extra = json.optJSONObject("extra");
                        activity.kaicode = extra.optString("pid");
                        // Dates are read in the device's default time zone. A malformed at or et
                        // throws ParseException, which goes to the same catch.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        activity.chstart = sdf.parse(extra.optString("at"));
                        activity.chend = sdf.parse(extra.optString("et"));
                        // Uses the current time with milliseconds, so integer division truncates
                        // the result. For example, 599.7 s left gives time = 599.
                        Long temp = new Long((activity.chend.getTime() - new Date().getTime()) / 1000);
                        // time is negative when chend has already passed.
                        activity.time = temp.intValue();
                        msg.what = 1;
                    } else {
                        msg.obj = fieldMsg;
                        msg.what = 0;
                    }
                    activity.handler.sendMessage(msg);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg1 = new Message();
                    msg1.obj = "服务器错误!";
                    msg1.what = 0;
                    activity.handler.sendMessage(msg1);
                    return;
                }
            default:
                return;
        }
    }
}
