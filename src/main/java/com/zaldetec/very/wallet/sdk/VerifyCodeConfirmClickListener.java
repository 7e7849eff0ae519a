/*
 * Submits the trimmed verification code with the screen's phone number to post the order, or shows
 * a toast when the code is empty. The reply goes to the register screen's handler.
 */
package com.zaldetec.very.wallet.sdk;

import android.text.TextUtils;
import android.view.View;

class VerifyCodeConfirmClickListener implements View.OnClickListener {
	final SDKRegisterActivity activity;

	VerifyCodeConfirmClickListener(SDKRegisterActivity sdkregisteractivity) {
		activity = sdkregisteractivity;
	}

	public void onClick(View v) {
		
		String code = activity.verifyCodeEdit.getText().toString().trim();
		if (TextUtils.isEmpty(code)) {
			activity.showToast("验证码不能为空");
		} else {
			SdkRequests.postOrder(activity, new HandlerCallback(
					activity.handler),
					activity.phone, code);
		}
	}
}
