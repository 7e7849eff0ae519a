/*
 * Parses the chase order detail reply into one LotOrder and a list of per-issue MyLotteryInfo
 * rows. The order is written to activity.order by this callback directly, while the rows travel to
 * the activity's handler in a what 1 message, where ZhuihaoOrderHandler replaces infos with them
 * and redraws. A null reply, a non-200 code or any parse error sends what 0 with text to show
 * instead.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Message;

import com.zaldetec.very.wallet.entity.LotOrder;
import com.zaldetec.very.wallet.entity.MyLotteryInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ResponseCallback for chase (zhuiHaoOrder) detail (action 1058).
 * Parses order and detail list.
 */
final class ZhuihaoDetailCallback implements ResponseCallback {

    final MyLotteryOrderZhuihaoActivity activity;

    ZhuihaoDetailCallback(MyLotteryOrderZhuihaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result, int actionId) {
        // Replies for other action ids are ignored.
        if (actionId == 1058) {
            if (result == null) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = "连接失败!";
                activity.handler.sendMessage(msg);
                return;
            }
            try {
                String logText = "lot_detail-" + result;
                JSONObject obj = new JSONObject(result);
                // getString throws if res or msg is missing, which sends the server error message
                // from the catch.
                String res = obj.getString("res");
                String msgStr = obj.getString("msg");
                Message msg = new Message();
                if (res.equals("200")) {
                    JSONObject extraObj = obj.optJSONObject("extra");
                    JSONObject orderObj = extraObj.optJSONObject("order");
                    LotOrder lotOrder = new LotOrder();
                    // Every field uses optString, so an absent key becomes "" rather than an
                    // error.
                    lotOrder.order_sn = orderObj.optString("order_sn");
                    lotOrder.scheme_id = orderObj.optString("scheme_id");
                    lotOrder.status = orderObj.optString("status");
                    lotOrder.type = orderObj.optString("type");
                    lotOrder.create_time = orderObj.optString("create_time");
                    lotOrder.stop_condition = orderObj.optString("stop_condition");
                    lotOrder.money = orderObj.optString("money");
                    // The order is stored before the detail list is parsed, so a later failure
                    // leaves this new order in place while an error message is sent.
                    activity.order = lotOrder;

                    // A missing detailList or order object yields null and the next access throws
                    // into the catch.
                    JSONArray detailArray = extraObj.optJSONArray("detailList");
                    List<MyLotteryInfo> detailList = new ArrayList<MyLotteryInfo>();
                    for (int i = 0; i < detailArray.length(); i++) {
                        JSONObject detailObj = detailArray.getJSONObject(i);
                        MyLotteryInfo info = new MyLotteryInfo();
                        info.game_code = detailObj.optString("game_code");
                        info.game_type = detailObj.optString("game_type");
                        // code_list arrives as an array but only its first entry is kept;
                        // optString(0) gives "" when the array is empty.
                        JSONArray codeArray = detailObj.optJSONArray("code_list");
                        info.code_list = codeArray.optString(0);
                        info.mult = detailObj.optString("mult");
                        info.status = detailObj.optString("status");
                        info.issuse_number = detailObj.optString("issuse_number");
                        info.return_money = detailObj.optString("return_money");
                        info.money = detailObj.optString("money");
                        info.type = detailObj.optString("type");
                        info.run_time = detailObj.optString("run_time");

                        detailList.add(info);
                    }
                    // Rows keep the server's order, and ZhuihaoBuyListener and ZhuihaoPlayListener
                    // act on row 0 of the list built from them.
                    msg.obj = detailList;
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
