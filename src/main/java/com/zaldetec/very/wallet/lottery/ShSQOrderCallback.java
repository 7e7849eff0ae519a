/*
 * Handles the server reply to the ShSQ order request and passes the outcome to the activity's
 * handler as a Message. Success stores the order and payment numbers on the activity and sends
 * what 1; a missing reply, a non-200 code or any parse failure sends what 0 with text to show.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Message;

import com.zaldetec.very.wallet.entity.LotteryBuyItem;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * ResponseCallback for ShSiQuCaiOrder (action 1046).
 */
final class ShSQOrderCallback implements ResponseCallback {

    final ShSQActivity activity;

    ShSQOrderCallback(ShSQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result, int actionId) {
        // Replies for other action ids are ignored.
        if (actionId == 1046) {
            // Shuangseqiu complete order
            if (result == null) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = "连接失败!";

                activity.handler.sendMessage(msg);
                return;
            }
            try {
                String logText = "--" + result;
                JSONObject obj = new JSONObject(result);
                // getString throws when res or msg is absent, which lands in the catch below.
                String res = obj.getString("res");
                String msgStr = obj.getString("msg");
                Message msg = new Message();
                List<LotteryBuyItem> items = new ArrayList<LotteryBuyItem>();
                if (res.equals("200")) {
                    JSONObject ex = obj.optJSONObject("extra");
                    // These fields are written before the message is sent, so the handler finds
                    // order_sn in redCodes when it handles what 1.
                    activity.redCodes = ex.optString("order_sn");
                    activity.extraCodes = ex.optString("pay_ord_no");
                    msg.obj = msgStr;
                    msg.what = 1;
                } else {
                    msg.obj = msgStr;
                    msg.what = 0;
                }
                activity.handler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
                Message msg = new Message();
                msg.obj = "服务器错误!";
                msg.what = 0;
                activity.handler.sendMessage(msg);
            }
        }
    }
}
