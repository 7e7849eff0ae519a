/*
 * Turns raw server replies into Messages for RegisterActivity.handler, keyed by the request code
 * each call was sent with: 1001 login, 1002 register, 1003 verification code. A null reply and a
 * reply whose res is not "200" both become what 0 with text for a toast; success becomes what 3, 2
 * or 1 respectively. On login and register success it also writes the user's details to PennyPrefs
 * and MyApplication's static fields before posting, so the handler's next step already sees them.
 */
package com.zaldetec.very.wallet;

import android.os.Message;

import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;

import org.json.JSONObject;

final class RegisterResponseCallback implements ResponseCallback {

    final RegisterActivity activity;

    RegisterResponseCallback(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onResponse(String str, int i) {
        Message message;
        switch (i) {
            case 1001:
                // A null body means no reply was received; it is reported as a network-failure
                // toast.
                if (str == null) {
                    message = new Message();
                    message.what = 0;
                    message.obj = "网络连接失败，请检查你的网络连接";
                    this.activity.handler.sendMessage(message);
                    return;
                }
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    // getString throws if res or msg is missing, which sends control to the catch
                    // below and reports it as a network failure.
                    String string = jSONObject.getString("res");
                    String string2 = jSONObject.getString("msg");
                    message = new Message();
                    if (string.equals("200")) {
                        String loginText = "login-" + jSONObject.toString();
                        // If extra or tel_rate is absent, optJSONObject returns null and the next
                        // dereference throws into the same catch, before any PennyPrefs write
                        // happens.
                        JSONObject optJSONObject = jSONObject.optJSONObject("extra");
                        // optString returns "" for a missing key, so absent user fields are saved
                        // as empty strings.
                        String optString = optJSONObject.optString("uuid");
                        String optString2 = optJSONObject.optString("username");
                        String optString3 = optJSONObject.optString("realname");
                        String optString4 = optJSONObject.optString("telephone");
                        String optString5 = optJSONObject.optString("email");
                        String optString6 = optJSONObject.optString("headimg");
                        String optString7 = optJSONObject.optString("pay_bind_tel");
                        String optString8 = optJSONObject.optString("bank_card_nums");
                        String optString9 = optJSONObject.optString("pay_default_type");
                        String optString10 = optJSONObject.optString("have_pay_password");
                        JSONObject optJSONObject2 = optJSONObject.optJSONObject("tel_rate");
                        // optDouble returns NaN for a missing key, so an absent rate is stored as
                        // NaN rather than zero.
                        MyApplication.ownNumberRechargeRate = optJSONObject2.optDouble("self");
                        JSONObject optJSONObject3 = optJSONObject2.optJSONObject("other");
                        MyApplication.rechargeRatesLoaded = true;
                        // The three keys under other are copied one to one into the three carrier
                        // rate fields.
                        MyApplication.chinaUnicomRechargeRate = optJSONObject3.optDouble("10010");
                        MyApplication.chinaMobileRechargeRate = optJSONObject3.optDouble("10086");
                        MyApplication.chinaTelecomRechargeRate = optJSONObject3.optDouble("10000");
                        MyApplication.currentUserUuid = optString;
                        // When the stored uuid differs from the one just logged in, all prefs are
                        // cleared first so another account's saved values are not kept; a matching
                        // uuid keeps them.
                        if (!PennyPrefs.getString(this.activity, "user_uuid", "").equals(optString)) {
                            PennyPrefs.clear(this.activity);
                        }
                        // saveUser takes uuid, username, telephone, email, realname, headimg in
                        // that order, which differs from the order the values are read above.
                        PennyPrefs.saveUser(this.activity, optString, optString2, optString4, optString5, optString3, optString6);
                        PennyPrefs.putBoolean(this.activity, "user_islogin", Boolean.valueOf(true));
                        PennyPrefs.putString(this.activity, "user_pay_bind_tel", optString7);
                        PennyPrefs.putString(RegisterActivity.currentActivity, "user_cardnumber", optString8);
                        PennyPrefs.putString(RegisterActivity.currentActivity, "user_pay_default_type", optString9);
                        PennyPrefs.putString(RegisterActivity.currentActivity, "have_pay_password", optString10);
                        // what 3 makes the handler open the complete-info dialog; msg is attached
                        // but not shown in that case.
                        message.what = 3;
                        message.obj = string2;
                    } else {
                        message.obj = string2;
                        message.what = 0;
                    }
                    this.activity.handler.sendMessage(message);
                    return;
                } catch (Exception e) {
                    // Any parse failure, including the null dereferences above, reaches the user
                    // as a network-failure toast.
                    e.printStackTrace();
                    message = new Message();
                    message.obj = "网络连接失败，请检查你的网络连接";
                    message.what = 0;
                    this.activity.handler.sendMessage(message);
                    return;
                }
            case 1002:
                if (str == null) {
                    message = new Message();
                    message.what = 0;
                    message.obj = "网络连接失败，请检查你的网络连接";
                    this.activity.handler.sendMessage(message);
                    return;
                }
                try {
                    String registerText = "注册-" + str;
                    JSONObject jSONObject2 = new JSONObject(str);
                    String string3 = jSONObject2.getString("res");
                    String string4 = jSONObject2.getString("msg");
                    message = new Message();
                    // On register success prefs are always cleared, then uuid, name and telephone
                    // are stored with user_islogin false until the follow-up login sets it true.
                    if (string3.equals("200")) {
                        JSONObject optJSONObject4 = jSONObject2.optJSONObject("extra");
                        String optString11 = optJSONObject4.optString("username");
                        String optString12 = optJSONObject4.optString("uuid");
                        String optString13 = optJSONObject4.optString("telephone");
                        MyApplication.currentUserUuid = optString12;
                        PennyPrefs.clear(this.activity);
                        PennyPrefs.putString(this.activity, "user_uuid", optString12);
                        PennyPrefs.putBoolean(this.activity, "user_islogin", Boolean.valueOf(false));
                        PennyPrefs.putString(this.activity, "user_name", optString11);
                        PennyPrefs.putString(this.activity, "user_telephone", optString13);
                        // what 2 makes the handler show the success toast and log in with the
                        // saved phone and password.
                        message.what = 2;
                        message.obj = string4;
                    } else {
                        message.what = 0;
                        message.obj = string4;
                    }
                    this.activity.handler.sendMessage(message);
                    return;
                } catch (Exception e2) {
                    // Unlike the login case, a parse failure here posts nothing, so the handler
                    // does not run for this reply.
                    e2.printStackTrace();
                    return;
                }
            case 1003:
                if (str == null) {
                    message = new Message();
                    message.what = 0;
                    message.obj = "网络连接失败，请检查你的网络连接";
                    this.activity.handler.sendMessage(message);
                    return;
                }
                try {
                    JSONObject jSONObject3 = new JSONObject(str);
                    String string5 = jSONObject3.getString("res");
                    String string6 = jSONObject3.getString("msg");
                    message = new Message();
                    // A sent code needs only the server's msg, toasted through what 1 just as an
                    // error text is through what 0.
                    if (string5.equals("200")) {
                        message.obj = string6;
                        message.what = 1;
                    } else {
                        message.obj = string6;
                        message.what = 0;
                    }
                    this.activity.handler.sendMessage(message);
                    return;
                } catch (Exception e22) {
                    e22.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }
}
