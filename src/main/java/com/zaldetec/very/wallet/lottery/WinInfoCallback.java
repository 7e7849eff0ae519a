/*
 * Parses the reply to request 1059 into MyLotteryInfo rows for KaiJiangActivity. A null reply
 * sends what 0 with a connection-failure text. A res of "200" turns each element of the extra
 * array into one MyLotteryInfo, copying gameId, winCode, issue and runTime as strings, and sends
 * the list as what 1. Another res sends what 0 with msg, and any exception sends what 0 with a
 * server-error text. Other request codes are ignored.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Message;

import com.zaldetec.very.wallet.entity.MyLotteryInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class WinInfoCallback implements com.zaldetec.very.wallet.http.ResponseCallback {

    final KaiJiangActivity activity;

    WinInfoCallback(KaiJiangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response, int requestCode) {
        switch (requestCode) {
            case 1059:
                if (response == null) {
                    Message msgObj = new Message();
                    msgObj.what = 0;
                    msgObj.obj = "连接失败!";
                    this.activity.handler.sendMessage(msgObj);
                    return;
                }
                try {
                    new StringBuilder("win-").append(response).toString();
                    JSONObject json = new JSONObject(response);
                    String fieldCode = json.getString("res");
                    // getString throws when res or msg is missing, which sends the server-error
                    // message.
                    String fieldMsg = json.getString("msg");
                    Message msg = new Message();
                    if (fieldCode.equals("200")) {
                        // optJSONArray returns null when extra is absent or is not an array, and
                        // entries.length() then throws into the catch. An empty array gives an
                        // empty list, which is still sent as what 1.
                        JSONArray entries = json.optJSONArray("extra");
                        List<MyLotteryInfo> lotteries = new ArrayList<MyLotteryInfo>();
                        for (int i = 0; i < entries.length(); i++) {
                            // getJSONObject throws if an element is not an object, so one bad
                            // entry fails the whole reply instead of being skipped.
                            JSONObject entry = entries.getJSONObject(i);
                            MyLotteryInfo lottery = new MyLotteryInfo();
                            // optString returns an empty string for a missing key, so absent
                            // fields do not fail the parse.
                            lottery.game_code = entry.optString("gameId");
                            lottery.code_list = entry.optString("winCode");
                            lottery.issuse_number = entry.optString("issue");
                            lottery.run_time = entry.optString("runTime");
                            lotteries.add(lottery);
                        }
                        msg.obj = lotteries;
                        msg.what = 1;
                    } else {
                        msg.obj = fieldMsg;
                        msg.what = 0;
                    }
                    this.activity.handler.sendMessage(msg);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg1 = new Message();
                    msg1.obj = "服务器错误!";
                    msg1.what = 0;
                    this.activity.handler.sendMessage(msg1);
                    return;
                }
            default:
                return;
        }
    }
}
