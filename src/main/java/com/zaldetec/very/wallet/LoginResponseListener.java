/*
 * Callback that parses the login reply and reports to the activity's handler with a Message: what
 * 1 with the server msg on success, what 0 with an error text otherwise. On success it first fills
 * the MyApplication static fields (password-change flag, recharge rates, current uuid) and the
 * PennyPrefs user record. Those values are therefore in place when LoginHandler acts on the
 * message.
 */
package com.zaldetec.very.wallet;

import android.os.Message;

import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;

import org.json.JSONObject;

final class LoginResponseListener implements ResponseCallback {
	final LoginActivity activity;

	LoginResponseListener(LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	@Override
	public final void onResponse(String str, int i) {
		// Only request code 1001 is handled; any other code returns without posting a message, so
		// the screen gets no feedback.
		switch (i) {
			case 1001:
				// A null body is treated as a network failure.
				if (str == null) {
					Message message = new Message();
					message.what = 0;
					message.obj = "网络连接失败，请检查你的网络连接";
					this.activity.handler.sendMessage(message);
					return;
				}
				try {
					JSONObject jsonObject = new JSONObject(str);
					// getString throws when res or msg is missing; the outer catch then posts the
					// network-failure text.
					String res = jsonObject.getString("res");
					String msg = jsonObject.getString("msg");
					Message result = new Message();
					try {
						if (res.equals("200")) {
							String loginLog = "login-" + jsonObject.toString();
							// extra, tel_rate and other come from optJSONObject, which returns
							// null when the key is absent. The next dereference then throws, and
							// the inner catch posts the failure text instead of a success message.
							JSONObject extra = jsonObject.optJSONObject("extra");
							String uuid = extra.optString("uuid");
							String username = extra.optString("username");
							String realname = extra.optString("realname");
							String telephone = extra.optString("telephone");
							String email = extra.optString("email");
							String headimg = extra.optString("headimg");
							String payBindTel = extra.optString("pay_bind_tel");
							String bankCardNums = extra.optString("bank_card_nums");
							String payDefaultType = extra.optString("pay_default_type");
							String havePayPassword = extra.optString("have_pay_password");
							MyApplication.mustChangeLoginPassword = extra.optString("eq_pwd");
							JSONObject telRate = extra.optJSONObject("tel_rate");
							MyApplication.ownNumberRechargeRate = telRate.optDouble("self");
							JSONObject otherRate = telRate.optJSONObject("other");
							MyApplication.rechargeRatesLoaded = true;
							MyApplication.chinaUnicomRechargeRate = otherRate.optDouble("10010");
							MyApplication.chinaMobileRechargeRate = otherRate.optDouble("10086");
							MyApplication.chinaTelecomRechargeRate = otherRate.optDouble("10000");
							MyApplication.currentUserUuid = uuid;
							// When a different account logs in than the stored one, every
							// preference is cleared before the new user is saved, so none of the
							// previous user's values remain. The same uuid keeps its existing
							// preferences.
							if (!PennyPrefs.getString(this.activity, "user_uuid", "").equals(uuid)) {
								PennyPrefs.clear(this.activity);
							}
							PennyPrefs.saveUser(this.activity, uuid, username, telephone, email, realname, headimg);
							PennyPrefs.putBoolean(this.activity, "user_islogin", Boolean.valueOf(true));
							PennyPrefs.putString(this.activity, "user_pay_bind_tel", payBindTel);
							PennyPrefs.putString(LoginActivity.currentActivity, "user_cardnumber", bankCardNums);
							PennyPrefs.putString(LoginActivity.currentActivity, "user_pay_default_type", payDefaultType);
							PennyPrefs.putString(LoginActivity.currentActivity, "have_pay_password", havePayPassword);
							result.what = 1;
							result.obj = msg;
						} else {
							result.obj = msg;
							result.what = 0;
						}
						this.activity.handler.sendMessage(result);
						return;
					} catch (Exception e) {
					/* 网络开小差捕获 */
						e.printStackTrace();
						Message errorMessage = new Message();
						errorMessage.obj = "网络连接失败，请检查你的网络连接";
						errorMessage.what = 0;
						this.activity.handler.sendMessage(errorMessage);
						return;
					}
				} catch (Exception ex) {
				/* 网络开小差捕获 */
					ex.printStackTrace();
					Message failMessage = new Message();
					failMessage.obj = "网络连接失败，请检查你的网络连接";
					failMessage.what = 0;
					this.activity.handler.sendMessage(failMessage);
					return;
				}
		}
	}
}
