/*
 * Validates the set-password form and sends it. The checks run in a fixed order, and the first one
 * that fails shows a toast and stops. Only when every check passes does the session's isUser flag
 * decide between registering a new user and setting a password for an existing one.
 */
package com.zaldetec.very.wallet.sdk;

import android.text.TextUtils;
import android.view.View;

import com.zaldetec.very.wallet.util.Validator;

class SetPayPasswordSubmitListener implements View.OnClickListener {
	final SDKSetPayPasswordActivity activity;

	SetPayPasswordSubmitListener(
			SDKSetPayPasswordActivity sdkSetPayPasswordActivity) {
		activity = sdkSetPayPasswordActivity;
	}

	public void onClick(View v) {

		String password = activity.passwordEdit.getText().toString().trim();
		String confirmPassword = activity.confirmPasswordEdit.getText().toString()
				.trim();
		String email = activity.emailEdit.getText().toString().trim();

		// Both fields are trimmed first, so entries of only spaces count as empty.
		if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {

			activity.showToast("信息不能为空");
			return;
		}

		if (!Validator.isValidPassword(password)) {

			activity.showToast("密码格式不正确");
			return;
		}

		if (!password.equals(confirmPassword)) {

			activity.showToast("请输入相同的交易密码");
			return;
		}

		if (!activity.isAgreed) {

			activity.showToast("请阅读并同意示例应用隐私权协议");
			return;
		}

		// The email is checked only when the session has none. Otherwise the typed email is sent
		// unchecked, even when it is empty.
		if (TextUtils.isEmpty(SessionInfo.email)) {
			if (!Validator.isEmail(email) || TextUtils.isEmpty(email)) {

				activity.showToast("请输入正确的邮箱地址");
				return;
			}
		}

		if (SessionInfo.isUser.equals("0")) {

			// 未注册
			SdkRequests.register(
					SDKSetPayPasswordActivity.currentActivity,
					new HandlerCallback(activity.handler), password, email);

		} else {

			// 已注册，设置支付密码
			SdkRequests.setPayPassword(
					SDKSetPayPasswordActivity.currentActivity,
					new HandlerCallback(activity.handler), password,
					email);
		}

	}
}
