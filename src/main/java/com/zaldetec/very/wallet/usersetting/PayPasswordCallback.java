/*
 * Turns replies to the pay password screen's requests into Messages for activity.resultHandler.
 * exeCode tells which request replied; each case reads res and msg from the JSON, maps res to a
 * what code and puts msg in obj. In every named case a null reply becomes what 0 with the network
 * failure text. The 1087 and 2002 successes also save extra.money under user_surplus in PennyPrefs
 * before the message is sent. Unknown exeCodes are forwarded with no text.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Message;

import org.json.JSONObject;

import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class PayPasswordCallback implements ResponseCallback {
    final PayPasswordActivity activity;

    PayPasswordCallback(PayPasswordActivity payPasswordActivity) {
        activity = payPasswordActivity;
    }

    @Override
    public final void onResponse(String enCodeResultJson, int exeCode) {
        // Each exeCode gets its own set of what codes, so the handler can tell replies apart by
        // what alone: 10, 6, 7 and 5 for 1055; 11, 666 and 12 for 1066; 3 and 5 for 1072; 13 and
        // 14 for 1081; 16 and 15 for 1087; 18 and 17 for 2002.
        switch (exeCode) {
            case 1055:
                // A null reply means no answer was read, and it is reported as what 0 with the
                // network failure text.
                if(enCodeResultJson == null) {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = "网络连接失败，请检查你的网络连接";
                    activity.resultHandler.sendMessage(message);
                }else{
                    String allResponse = "彩票" + enCodeResultJson;
                    // In this case failures are only printed: bad JSON, or a 207 without a numeric
                    // extra.chance, sends no message at all.
                    try {
                        JSONObject jSon  = new JSONObject(enCodeResultJson);
                        // optString gives "" for a missing key, so a reply without res falls
                        // through to the what 5 branch.
                        String res       = jSon.optString("res");
                        String msg       = jSon.optString("msg");
                        Message message  = new Message();

                        if(res.equals("200")) {
                            message.what = 10;
                        }else if(res.equals("207")){
                            // For 207, extra.chance is parsed into arg1; e.g.
                            // {"res":"207","msg":"m","extra":{"chance":"2"}} gives what 6, arg1 2
                            // and obj "m".
                            JSONObject jSonObj  = jSon.optJSONObject("extra");
                            int chance          = Integer.valueOf(jSonObj.optString("chance"));
                            message.what        = 6;
                            message.arg1        = chance;
                        }else if(res.equals("202")){
                            message.what = 7;
                        }else {
                            message.what = 5;
                        }

                        // Every reply that parses carries the server's msg in obj, whichever
                        // branch was taken.
                        message.obj = msg;
                        activity.resultHandler.sendMessage(message);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1066:
                if(enCodeResultJson == null) {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = "网络连接失败，请检查你的网络连接";
                    activity.resultHandler.sendMessage(message);
                }else{
                    try {
                        String allResponse = "wallet_transfer-"+enCodeResultJson;
                        JSONObject jSon  = new JSONObject(enCodeResultJson);
                        // getString throws for a missing res or msg, and the catch below turns
                        // that into what 0 with the network failure text.
                        String res  = jSon.getString("res");
                        String msg  = jSon.getString("msg");
                        Message message = new Message();
                        if(res.equals("200")) {
                            message.obj  = msg;
                            message.what = 11;
                        }else if(res.equals("666")){
                            message.obj  = msg;
                            message.what = 666;
                        }else {
                            message.obj  = msg;
                            message.what = 12;
                        }
                        activity.resultHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Message message = new Message();
                        message.obj     = "网络连接失败，请检查你的网络连接";
                        message.what    = 0;
                        activity.resultHandler.sendMessage(message);
                    }
                }
                break;
            case 1072:
                if(enCodeResultJson == null) {
                    Message message = new Message();
                    message.what    = 0;
                    message.obj     = "网络连接失败，请检查你的网络连接";
                    activity.resultHandler.sendMessage(message);
                }else{
                    String allResponse = "充值" + enCodeResultJson;
                    try {
                        // As in the 1055 case, a parse failure here is only printed and sends no
                        // message, unlike the 1066 case.
                        JSONObject jSon = new JSONObject(enCodeResultJson);
                        String res = jSon.optString("res");
                        String msg = jSon.optString("msg");
                        Message message = new Message();
                        if (res.equals("200")) {
                            JSONObject jSonObj = jSon.optJSONObject("extra");
                            message.what = 3;
                        } else {
                            message.what = 5;
                        }
                        message.obj = msg;
                        activity.resultHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1081:
                if(enCodeResultJson == null) {
                    Message message = new Message();
                    message.what    = 0;
                    message.obj     = "网络连接失败，请检查你的网络连接";
                    activity.resultHandler.sendMessage(message);
                }else{
                    try {
                        String allResponse = "wallet_user_recharge-"+enCodeResultJson;
                        JSONObject jSon  = new JSONObject(enCodeResultJson);
                        // Same pattern as 1066: res 200 gives what 13, any other res gives what
                        // 14, and a missing key or bad JSON gives what 0.
                        String res  = jSon.getString("res");
                        String msg  = jSon.getString("msg");
                        Message message = new Message();

                        if(res.equals("200")) {
                            message.obj  = msg;
                            message.what = 13;
                        }else {
                            message.obj  = msg;
                            message.what = 14;
                        }
                        activity.resultHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Message message = new Message();
                        message.obj     = "网络连接失败，请检查你的网络连接";
                        message.what    = 0;
                        activity.resultHandler.sendMessage(message);
                    }
                }
                break;
            case 1087:
                if(enCodeResultJson == null) {
                    Message message = new Message();
                    message.what    = 0;
                    message.obj     = "网络连接失败，请检查你的网络连接";
                    activity.resultHandler.sendMessage(message);
                }else{
                    try {
                        String allResponse = "wallet_pay_order-"+enCodeResultJson.toString();
                        JSONObject jSon  = new JSONObject(enCodeResultJson);
                        String res  = jSon.getString("res");
                        String msg  = jSon.getString("msg");
                        Message message = new Message();

                        if(res.equals("200")) {
                            // Without extra, optJSONObject returns null and the next call throws;
                            // the catch then sends what 0, so nothing is stored and no success is
                            // reported.
                            JSONObject jSonObj = jSon.optJSONObject("extra");
                            // keep the stored balance in sync with the server
                            PennyPrefs.putString(PayPasswordActivity.currentActivity, "user_surplus", jSonObj.optString("money"));
                            message.obj  = msg;
                            // What 16 marks success for this reply and what 15 marks failure, each
                            // with the server's msg.
                            message.what = 16;
                        }else {
                            message.obj  = msg;
                            message.what = 15;
                        }
                        activity.resultHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Message message = new Message();
                        message.obj     = "网络连接失败，请检查你的网络连接";
                        message.what    = 0;
                        activity.resultHandler.sendMessage(message);
                    }
                }
                break;
            case 2002:
                if(enCodeResultJson == null) {
                    Message message = new Message();
                    message.what    = 0;
                    message.obj     = "网络连接失败，请检查你的网络连接";
                    activity.resultHandler.sendMessage(message);
                }else{
                    try {
                        // The reply is parsed before anything else, so bad JSON goes straight to
                        // the catch and becomes what 0.
                        JSONObject jSon  = new JSONObject(enCodeResultJson);
                        String allResponse = "sdk_wallet_pay_order-" + jSon.toString();
                        String res  = jSon.getString("res");
                        String msg  = jSon.getString("msg");
                        Message message = new Message();

                        if(res.equals("200")) {
                            JSONObject jSonObj = jSon.optJSONObject("extra");
                            // Same balance update under the same user_surplus key as the 1087
                            // case; here success is what 18 and failure is what 17.
                            PennyPrefs.putString(PayPasswordActivity.currentActivity, "user_surplus", jSonObj.optString("money"));
                            message.obj  = msg;
                            message.what = 18;
                        }else {
                            message.obj  = msg;
                            message.what = 17;
                        }
                        activity.resultHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Message message = new Message();
                        message.obj     = "网络连接失败，请检查你的网络连接";
                        message.what    = 0;
                        activity.resultHandler.sendMessage(message);
                    }
                }
                break;
            default:
                Message message = new Message();
                // The exeCode itself becomes what, and obj stays null for these messages.
                message.what    = exeCode;
                activity.resultHandler.sendMessage(message);
                break;
        }
    }
}
