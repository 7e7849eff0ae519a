/*
 * Parses the reply to request 1056 for FiveOfElevenActivity. A null reply sends what 0 with a
 * connection-failure text. A res of "200" fills lotteryName, startTime, endTime and tick (the
 * whole seconds left until endTime), then sends what 1. Another res sends what 0 with msg. Any
 * exception, such as a missing extra or an unparseable date, sends what 0 with a server-error
 * text.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Message;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

final class LotteryInfoCallback implements com.zaldetec.very.wallet.http.ResponseCallback {

    final FiveOfElevenActivity activity;

    LotteryInfoCallback(FiveOfElevenActivity activity) {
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
                    String fieldCode = json.getString("res");
                    // getString throws when res or msg is absent, which sends the reply to the
                    // catch.
                    String fieldMsg = json.getString("msg");
                    Message msg = new Message();
                    if (fieldCode.equals("200")) {
                        JSONObject extra = json.optJSONObject("extra");
                        activity.lotteryName = extra.optString("pid");
                        // Parsing uses the device's default time zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        activity.startTime = sdf.parse(extra.optString("at"));
                        activity.endTime = sdf.parse(extra.optString("et"));
                        // Formatting now and parsing it back drops the milliseconds, so the
                        // difference is whole seconds. Example: with now at 10:00:00.700 and
                        // endTime at 10:10:00, the difference is 600000 ms, giving tick 600 rather
                        // than 599.
                        String sysTime = sdf.format(new Date());
                        new StringBuilder("now").append(sysTime).toString();
                        Date now = sdf.parse(sysTime);
                        Long temp = new Long((activity.endTime.getTime() - now.getTime()) / 1000);
                        // tick is negative when endTime has already passed.
                        activity.tick = temp.intValue();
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
