/*
 * Turns server replies for the pay-password screen into Handler messages. Each request code (1062,
 * 1063, 1066, 1051, 1012) has its own branch, which parses the JSON, compares res with "200" and
 * posts msg with a success or failure what value. NewPayPasswordHandler then acts on those values
 * on its own thread, so this class does no UI work itself. Some success branches first copy fields
 * from extra onto the activity (calculate, provide, bakSeq, canGrant, grantStatus), and the
 * handler reads them when it builds the next intent, so those writes must come before sendMessage.
 * A null response or any exception while parsing posts what 0 with the network-failure text.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Message;

import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;

import org.json.JSONObject;

final class NewPayPasswordCallback implements ResponseCallback {
    final NewPayPasswordActivity activity;

    NewPayPasswordCallback(NewPayPasswordActivity newPayPasswordActivity) {
        activity = newPayPasswordActivity;
    }

    @Override
    public final void onResponse(String response, int statusCode) {
        // Status codes without a case post nothing, so the screen gets no feedback for them.
        switch (statusCode) {
            case 1062:
                // A null response is reported as a network failure with what 0, and no parsing is
                // attempted.
                if (response == null) {
                    Message msgc = new Message();
                    msgc.what = 0;
                    msgc.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(msgc);
                    return;
                }
                try {
                    String cashin = "cashin-" + response.toString();
                    // getString throws a JSONException when res or msg is absent, and that sends
                    // the reply to the catch below.
                    JSONObject jsonObject = new JSONObject(response);
                    String resultcode = jsonObject.getString("res");
                    String msg = jsonObject.getString("msg");
                    Message messaged = new Message();
                    // Only the string "200" counts as success; any other res, such as "500", posts
                    // what 20 with the server's msg.
                    if (resultcode.equals("200")) {
                        // optJSONObject returns null when extra is missing or not an object; the
                        // optString call then throws, and the catch reports a network failure
                        // instead of success.
                        JSONObject Jsonb = jsonObject.optJSONObject("extra");
                        // Stored on the activity before posting, so that the what 21 handler can
                        // put them into the ResultOutActivity intent.
                        activity.calculate = Jsonb.optString("calculate");
                        activity.provide = Jsonb.optString("provide");
                        messaged.obj = msg;
                        messaged.what = 21;
                    } else {
                        messaged.obj = msg;
                        messaged.what = 20;
                    }

                    activity.handler.sendMessage(messaged);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msgd = new Message();
                    msgd.obj = "网络连接失败，请检查你的网络连接";
                    msgd.what = 0;
                    activity.handler.sendMessage(msgd);
                    return;
                }
                break;
            case 1063:
                if (response == null) {
                    Message msgs = new Message();
                    msgs.what = 0;
                    msgs.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(msgs);
                    return;
                }
                try {
                    String cashout = "cashout-" + response.toString();
                    JSONObject jsonObject = new JSONObject(response);
                    String resultcode = jsonObject.getString("res");
                    String msg = jsonObject.getString("msg");
                    Message message = new Message();
                    // what 31 makes the handler open ResultOutActivity with type 2, while 30 only
                    // shows msg.
                    if (resultcode.equals("200")) {
                        // getString requires extra to be present, so a success reply without it
                        // ends in the catch as a network failure.
                        String extra = jsonObject.getString("extra");
                        message.obj = msg;
                        message.what = 31;
                    } else {
                        message.obj = msg;
                        message.what = 30;
                    }

                    activity.handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message o = new Message();
                    o.obj = "网络连接失败，请检查你的网络连接";
                    o.what = 0;
                    activity.handler.sendMessage(o);
                    return;
                }
                break;
            case 1066:
                if (response == null) {
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(msg);
                    return;
                }
                try {
                    String wallet_transfer = "wallet_transfer-" + response.toString();
                    JSONObject jsonObject = new JSONObject(response);
                    String resultcode = jsonObject.getString("res");
                    String msg = jsonObject.getString("msg");
                    Message message = new Message();
                    // what 11 sends the user to the bill list, while 10 only shows msg.
                    if (resultcode.equals("200")) {
                        message.obj = msg;
                        message.what = 11;
                    } else {
                        message.obj = msg;
                        message.what = 10;
                    }

                    activity.handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msgt = new Message();
                    msgt.obj = "网络连接失败，请检查你的网络连接";
                    msgt.what = 0;
                    activity.handler.sendMessage(msgt);
                    return;
                }
                break;
            case 1051:
                if (response == null) {
                    Message msgf = new Message();
                    msgf.what = 0;
                    msgf.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(msgf);
                    return;
                }
                try {
                    String cash = "cash-" + response.toString();
                    JSONObject jsonObject = new JSONObject(response);
                    String resultcode = jsonObject.getString("res");
                    String msg = jsonObject.getString("msg");
                    Message message = new Message();
                    // Success shows a fixed text instead of the server msg, and what 3 makes the
                    // handler increment user_bill_tips and close the screen; failure uses the
                    // generic what 0.
                    if (resultcode.equals("200")) {
                        String extra = jsonObject.getString("extra");
                        message.obj = "提现成功";
                        message.what = 3;
                    } else {
                        message.obj = msg;
                        message.what = 0;
                    }
                    activity.handler.sendMessage(message);
                } catch (Exception e) {
                    Message messagea;
                    e.printStackTrace();
                    messagea = new Message();
                    messagea.obj = "网络连接失败，请检查你的网络连接";
                    messagea.what = 0;
                    activity.handler.sendMessage(messagea);
                    return;
                }
                break;
            case 1012:
                if (response == null) {
                    Message msgb = new Message();
                    msgb.what = 0;
                    msgb.obj = "网络连接失败，请检查你的网络连接";
                    activity.handler.sendMessage(msgb);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String resultcode = jsonObject.getString("res");
                    String msg = jsonObject.getString("msg");
                    Message message = new Message();
                    // On success the card numbers are saved to preferences under user_cardnumber
                    // and the three bak and grant fields are set on the activity; the what 1
                    // handler returns them to the caller with result code 200.
                    if (resultcode.equals("200")) {
                        String result = "result-" + jsonObject;
                        // A missing extra object makes the optString calls throw, so the reply is
                        // reported through the catch.
                        JSONObject extrab = jsonObject.optJSONObject("extra");
                        String customerData = extrab.optString("bank_card_nums");
                        activity.bakSeq = extrab.optString("bak_seq");
                        activity.canGrant = extrab.optString("cangrant");
                        activity.grantStatus = extrab.optString("grantstatus");
                        PennyPrefs.putString(NewPayPasswordActivity.currentActivity, "user_cardnumber", customerData);
                        message.obj = msg;
                        message.what = 1;
                    } else {
                        message.obj = msg;
                        message.what = 0;
                    }
                    activity.handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msgo = new Message();
                    msgo.obj = "网络连接失败，请检查你的网络连接";
                    msgo.what = 0;
                    activity.handler.sendMessage(msgo);
                    return;
                }
                break;
        }
    }
}
