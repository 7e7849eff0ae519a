/*
 * Converts the server's list of past ShSQ draws into MyLotteryInfo records and posts them to the
 * common activity's handler. Each draw fills only the code, issue number and draw time. A null
 * reply, a non-200 code or any parse error becomes a what 0 message carrying text instead of a
 * list.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Message;
import android.util.Log;

import com.zaldetec.very.wallet.entity.MyLotteryInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ResponseCallback for ShSi QuCai win numbers list (action 1045).
 * Parses drawing results and passes them to the activity's handler.
 */
final class ShSQWinListCallback implements ResponseCallback {

    final ShSQCommonActivity activity;

    ShSQWinListCallback(ShSQCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String result, int actionId) {
        // Replies for other action ids are ignored.
        if (actionId == 1045) {
            // Shuangseqiu win list
            if (result == null) {
                Message msg = new Message();
                msg.what = 0;
                msg.obj = "连接失败!";
                activity.handler.sendMessage(msg);
                return;
            }
            try {
                // The whole raw reply is written to the log at error level.
                Log.e("niu", "winlist-" + result);
                JSONObject obj = new JSONObject(result);
                String res = obj.getString("res");
                String msgStr = obj.getString("msg");
                Message msg = new Message();

                if (res.equals("200")) {
                    // A missing extra array gives null here, so jsonArray.length() throws and the
                    // reply is reported as a server error.
                    JSONArray jsonArray = obj.optJSONArray("extra");
                    List<MyLotteryInfo> infos = new ArrayList<MyLotteryInfo>();
                    // An empty array still yields what 1 with an empty list.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject numObj = jsonArray.getJSONObject(i);
                        MyLotteryInfo info = new MyLotteryInfo();
                        // Server keys map to differently named fields: winCode to code_list, issue
                        // to issuse_number, runTime to run_time; optString gives "" for any absent
                        // key.
                        info.code_list = numObj.optString("winCode");
                        info.issuse_number = numObj.optString("issue");
                        info.run_time = numObj.optString("runTime");
                        infos.add(info);
                    }
                    // what 1 with a List<MyLotteryInfo> is the shape ShSQCommonHandler appends to
                    // goodNumbers.
                    msg.obj = infos;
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
