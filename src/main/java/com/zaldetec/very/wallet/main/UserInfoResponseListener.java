/*
 * Callback for two HTTP replies of the personal centre, told apart by code: 1006 carries the user
 * profile and 1047 the balance. Each reply is parsed as JSON with res, msg and extra, cached in
 * PennyPrefs where needed, and turned into a Message for activity.uploadHandler. A null reply
 * becomes code 0 with a network error text. A profile success becomes code 1, a balance success
 * code 3, res 201 or 202 code 202, and any other res code 0 with the server's msg.
 */
package com.zaldetec.very.wallet.main;

import android.os.Message;

import org.json.JSONObject;

import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;

/**
 * 用户信息与余额请求的回调
 */
final class UserInfoResponseListener implements ResponseCallback {

    final PersonalCenterActivity activity;

    UserInfoResponseListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(final String responseString, final int code) {

        // Codes other than 1006 and 1047 are ignored and post nothing.
        switch (code) {
            case 1006:
                // A null responseString is reported as a failed connection, not as an empty body.
                if (responseString == null) {
                    final Message respMsg = new Message();
                    respMsg.what = 0;
                    respMsg.obj = "网络连接失败，请检查你的网络连接";
                    activity.uploadHandler.sendMessage(respMsg);
                } else {
                    try {
                        final String logText = "userinfo-" + responseString;
                        final JSONObject loginResultJson = new JSONObject(responseString);
                        // getString throws when res or msg is missing; the catch below then only
                        // prints the trace, so no message reaches the handler.
                        final String result = loginResultJson.getString("res");
                        String msg = loginResultJson.getString("msg");

                        final Message respMsg = new Message();
                        if (result.equals("200")) {
                            // optJSONObject returns null when extra is absent, and the optString
                            // calls below then throw into the same catch.
                            JSONObject extra = loginResultJson.optJSONObject("extra");
                            final String username = extra.optString("username");
                            final String realName = extra.optString("realname");
                            final String telephone = extra.optString("telephone");
                            final String email = extra.optString("email");
                            final String headImg = extra.optString("headimg");
                            // The avatar address is kept on the activity as well as in the saved
                            // user record.
                            activity.avatarUrl = headImg;
                            final String pay_bind_tel = extra.optString("pay_bind_tel");
                            final String pay_default_type = extra.optString("pay_default_type");
                            final String per_pay_limit = extra.optString("per_pay_limit");
                            final String per_transfer_limit = extra.optString("per_transfer_limit");
                            final String surplus = extra.optString("surplus");
                            final String score = extra.optString("score");
                            final String bankcard_nums = extra.optString("bank_card_nums");
                            final String have_pay_password = extra.optString("have_pay_password");

                            // Profile fields are cached in preferences before code 1 is posted, so
                            // reads triggered by that code see the new values; the first value
                            // passed to saveUser is empty.
                            PennyPrefs.saveUser(PersonalCenterActivity.currentActivity, "", username, telephone, email, realName, headImg);
                            PennyPrefs.putString(PersonalCenterActivity.currentActivity, "user_pay_bind_tel", pay_bind_tel);
                            PennyPrefs.putString(PersonalCenterActivity.currentActivity, "user_pay_default_type", pay_default_type);
                            PennyPrefs.putString(PersonalCenterActivity.currentActivity, "user_pay_trade_limit", per_pay_limit);
                            PennyPrefs.putString(PersonalCenterActivity.currentActivity, "user_pay_transfer_limit", per_transfer_limit);
                            PennyPrefs.putString(PersonalCenterActivity.currentActivity, "user_score", score);
                            PennyPrefs.putString(PersonalCenterActivity.currentActivity, "user_cardnumber", bankcard_nums);
                            // This flag gates the balance, bank card and transfer listeners and
                            // the adapter's tip icons; it is "1" or "0", or the empty default when
                            // absent.
                            PennyPrefs.putString(PersonalCenterActivity.currentActivity, "have_pay_password", have_pay_password);

                            // what 1 makes the handler go on to show the saved user info.
                            respMsg.what = 1;
                        } else if (result.equals("202")) {
                            // Both res 202 and res 201 map to code 202, which in
                            // PersonalCenterHandler clears the login flag and closes the screen.
                            respMsg.obj = msg;
                            respMsg.what = 202;
                        } else if (result.equals("201")) {
                            respMsg.obj = msg;
                            respMsg.what = 202;
                        } else {
                            // Any other res passes the server's msg on as a toast through code 0.
                            respMsg.obj = msg;
                            respMsg.what = 0;
                        }
                        activity.uploadHandler.sendMessage(respMsg);
                    } catch (final Exception exception) {
                        exception.printStackTrace();
                    }
                }
                break;

            // The balance reply gets the same null and parse handling as the profile branch.
            case 1047:
                if (responseString == null) {
                    final Message respMsg = new Message();
                    respMsg.what = 0;
                    respMsg.obj = "网络连接失败，请检查你的网络连接";
                    activity.uploadHandler.sendMessage(respMsg);
                } else {
                    try {
                        final String logText = "余额-" + responseString;
                        final JSONObject loginResultJson = new JSONObject(responseString);
                        final String result = loginResultJson.getString("res");
                        String msg = loginResultJson.getString("msg");

                        final Message respMsg = new Message();
                        if (result.equals("200")) {
                            JSONObject extra = loginResultJson.optJSONObject("extra");
                            String surplus = extra.optString("surplus");
                            // The balance is saved under user_surplus before code 3 is sent,
                            // because PersonalCenterHandler's case 3 reads it back from
                            // preferences instead of from msg.obj.
                            PennyPrefs.putString(PersonalCenterActivity.currentActivity, "user_surplus", surplus);
                            respMsg.obj = surplus;
                            respMsg.what = 3;
                        } else {
                            respMsg.obj = msg;
                            respMsg.what = 0;
                        }
                        activity.uploadHandler.sendMessage(respMsg);
                    } catch (final Exception exception) {
                        exception.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }
}
