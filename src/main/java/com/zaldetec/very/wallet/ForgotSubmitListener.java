/*
 * Click handler that reads the code, phone and both password fields, all trimmed, and checks them
 * in a fixed order. Only when every check passes are they handed to
 * ForgotActivity.submitNewPassword; otherwise the first failure shows one toast and stops.
 */
package com.zaldetec.very.wallet;

import android.text.TextUtils;
import android.view.View;

import com.zaldetec.very.wallet.util.Validator;

final class ForgotSubmitListener implements View.OnClickListener {
	final ForgotActivity activity;

	ForgotSubmitListener(ForgotActivity forgotActivity) {
		this.activity = forgotActivity;
	}

	public final void onClick(View view) {
		String validateCode = this.activity.validateCodeInput.getText().toString().trim();
		String phoneStr = this.activity.phoneInput.getText().toString().trim();
		String newPwd = this.activity.newPasswordInput.getText().toString().trim();
		String verifyPwd = this.activity.verifyPasswordInput.getText().toString().trim();
		// The verify field is not part of this emptiness check; an empty verify value fails the
		// match test further down instead.
		if (TextUtils.isEmpty(validateCode) || TextUtils.isEmpty(phoneStr) || TextUtils.isEmpty(newPwd)) {
			this.activity.showToast("信息不能为空");
		} else if (Validator.isMobileNumber(phoneStr)) {
			if (Validator.isValidPassword(newPwd)) {
				// Both entries must pass the password rule and be equal after trimming, so a
				// trailing space on only one of them does not cause a mismatch.
				if (Validator.isValidPassword(verifyPwd) && newPwd.equals(verifyPwd)) {
					ForgotActivity.submitNewPassword(this.activity, phoneStr, newPwd, validateCode);
				} else {
					this.activity.showToast("两次密码输入不相同");
				}
			} else {
				this.activity.showToast("密码格式错误");
			}
		} else {
			this.activity.showToast("请输入正确的手机号码");
		}
	}
}
