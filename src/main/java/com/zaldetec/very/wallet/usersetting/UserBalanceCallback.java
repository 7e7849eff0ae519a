/*
 * Handles the balance reply for request 1047. On res "200" it stores extra.surplus in preferences
 * under user_surplus and posts what 1; otherwise it posts what 0 with the server's msg. A null
 * result posts the connection-failure text.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Message;

import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;

import org.json.JSONObject;

// Callback for UserBalanceActivity
final class UserBalanceCallback implements ResponseCallback {
    final UserBalanceActivity activity;

    UserBalanceCallback(UserBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String result, int requestId) {
        Message msg;
        switch (requestId) {
            case 1047:
                if (result == null) {
                    msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(msg);
                    break;
                }
                try {
                    JSONObject json = new JSONObject(result);
                    String res = json.getString("res");
                    String resMsg = json.getString("msg");
                    msg = new Message();
                    if (res.equals("200")) {
                        JSONObject extra = json.optJSONObject("extra");
                        String surplus = extra.optString("surplus");
                        // The value must be saved before posting, since the handler reads
                        // user_surplus back from preferences rather than from msg.obj.
                        PennyPrefs.putString(UserBalanceActivity.currentActivity, "user_surplus", surplus);
                        msg.obj = surplus;
                        msg.what = 1;
                    } else {
                        msg.obj = resMsg;
                        msg.what = 0;
                    }
                    activity.handler.sendMessage(msg);
                } catch (Exception e) {
                    // Malformed JSON, a missing msg or a missing extra is only logged here, so the
                    // balance screen gets no message and keeps its old text.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
