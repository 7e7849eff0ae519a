/*
 * Click handler that checks the trimmed phone number. Only when it is present and passes
 * Validator.isMobileNumber does it ask ForgotActivity to send a verification code, by one of two
 * request routes.
 */
package com.zaldetec.very.wallet;

import android.text.TextUtils;
import android.view.View;

import com.zaldetec.very.wallet.util.Validator;

final class ForgotSendCodeListener implements View.OnClickListener {
	final ForgotActivity activity;

	ForgotSendCodeListener(ForgotActivity forgotActivity) {
		this.activity = forgotActivity;
	}

	public final void onClick(View view) {
		String phoneStr = this.activity.phoneInput.getText().toString().trim();
		// Empty and malformed numbers each get their own toast and return without any request
		// being sent.
		if (TextUtils.isEmpty(phoneStr)) {
			this.activity.showToast("手机号不能为空");
		} else if (!Validator.isMobileNumber(phoneStr)) {
			this.activity.showToast("手机号码格式不正确");
		} else if (MyApplication.testMode || "http://wallet.example/".contains("test")) {
			// test builds or test servers use the test code path
			ForgotActivity.requestSdkVerifyCode(this.activity, phoneStr);
		} else {
			ForgotActivity.requestTelephoneVerifyCode(this.activity, phoneStr);
		}
	}
}
