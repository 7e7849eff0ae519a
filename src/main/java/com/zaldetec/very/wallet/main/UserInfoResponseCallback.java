/*
 * Parses server replies for two requests, told apart by tag: 1006 returns the user profile and
 * 1047 the balance. The reply's fields are written to PennyPrefs before a Message goes to
 * fragment.uploadHandler, so the handler reads fresh preferences. Code 0x01 makes the handler
 * reload user info, and 0x03 shows user_surplus. A null response becomes a 0x00 network-failure
 * toast, and a non-200 res shows its msg. A parse error only prints a stack trace and sends no
 * message.
 */
package com.zaldetec.very.wallet.main;

import android.os.Message;

import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;

import org.json.JSONObject;

final class UserInfoResponseCallback implements ResponseCallback {

    UserInfoResponseCallback(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    final UserCenterFragment fragment;

    @Override
    public final void onResponse(String response, int tag) {
        String flag,msg;
        switch (tag) {
            case 1006:
                if (response == null) {
                    Message message = new Message();
                    message.what = 0x00;
                    message.obj = "网络连接失败，请检查你的网络连接";
                    fragment.uploadHandler.sendMessage(message);
                } else {
                    try {
                        String logText = "userinfo-" + response;
                        // getString throws when res or msg is missing; the exception is caught
                        // below and no message is sent.
                        JSONObject jsonObject = new JSONObject(response);
                        flag = jsonObject.getString("res");
                        msg = jsonObject.getString("msg");
                        Message message = new Message();
                        if (flag.equals("200")) {
                            // optJSONObject returns null when extra is absent, so the opt calls
                            // that follow throw and end in the same catch.
                            JSONObject extra = jsonObject.optJSONObject("extra");
                            String userName = extra.optString("username");
                            String trueName = extra.optString("realname");
                            String phone = extra.optString("telephone");
                            String email = extra.optString("email");
                            String headImage = extra.optString("headimg");
                            fragment.avatarUrl = headImage;
                            String paymentMobile = extra.optString("pay_bind_tel");
                            String accountType = extra.optString("pay_default_type");
                            String paymentQuota = extra.optString("per_pay_limit");
                            String transferQuota = extra.optString("per_transfer_limit");
                            String money = extra.optString("surplus");
                            String balance = extra.optString("score");
                            String bankCard = extra.optString("bank_card_nums");
                            String flagPay = extra.optString("have_pay_password");

                            // saveUser receives an empty first argument, then user name, phone,
                            // email, real name and avatar URL in that order.
                            PennyPrefs.saveUser(fragment.context, "", userName, phone, email, trueName, headImage);
                            PennyPrefs.putString(fragment.context, "user_pay_bind_tel", paymentMobile);
                            PennyPrefs.putString(fragment.context, "user_pay_default_type", accountType);
                            PennyPrefs.putString(fragment.context, "user_pay_trade_limit", paymentQuota);
                            PennyPrefs.putString(fragment.context, "user_pay_transfer_limit", transferQuota);
                            PennyPrefs.putString(fragment.context, "user_score", balance);
                            PennyPrefs.putString(fragment.context, "user_cardnumber", bankCard);
                            // The stored have_pay_password is replaced with the server's value. An
                            // absent field becomes "", which the "1"/"0" checks in several click
                            // listeners treat as neither, so those taps do nothing.
                            PennyPrefs.putString(fragment.context, "have_pay_password", flagPay);

                            message.what = 0x01;
                        } else if (flag.equals("202")) {
                            message.obj = msg;
                            message.what = 0xCA;
                        } else if (flag.equals("201")) {
                            message.obj = msg;
                            message.what = 0xCA;
                        } else {
                            message.obj = msg;
                            message.what = 0x00;
                        }
                        fragment.uploadHandler.sendMessage(message);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;

            case 1047:
                if (response == null) {
                    Message message = new Message();
                    message.what = 0x00;
                    message.obj = "网络连接失败，请检查你的网络连接";
                    fragment.uploadHandler.sendMessage(message);
                } else {
                    try {
                        String logText = "余额-" + response;
                        JSONObject jsonObject = new JSONObject(response);
                        flag = jsonObject.getString("res");
                        msg = jsonObject.getString("msg");
                        Message msg1 = new Message();
                        if (flag.equals("200")) {
                            JSONObject extra = jsonObject.optJSONObject("extra");
                            String money = extra.optString("surplus");
                            // The balance must be stored before the 0x03 message is sent, because
                            // the handler reads user_surplus from preferences rather than from
                            // msg1.obj.
                            PennyPrefs.putString(fragment.context, "user_surplus", money);
                            msg1.obj = money;
                            msg1.what = 0x03;
                        } else {
                            msg1.obj = msg;
                            msg1.what = 0x00;
                        }
                        fragment.uploadHandler.sendMessage(msg1);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;

            default:
                break;
        }

    }

}
