/*
 * Submits the entered pay password for the current order, along with the activity's pay type and
 * card number, and the reply comes back through a callback to the activity's handler.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

class PayPasswordSubmitListener implements View.OnClickListener {
	final SDKPayPasswordActivity activity;

	PayPasswordSubmitListener(SDKPayPasswordActivity sdkPayPasswordActivity) {
		activity = sdkPayPasswordActivity;
	}

	public void onClick(View v) {
		
		String pwd = activity.pwdEditText.getText().toString().trim();
		// The input is trimmed first, so a password of only spaces counts as empty and gets the
		// prompt toast.
		if (!pwd.equals("")) {
			SdkRequests.payOrder(SDKPayPasswordActivity.currentActivity,
					new HandlerCallback(activity.handler),
					activity.payType,
					pwd,
					activity.cardNum);
		} else {
			activity.showToast("请输入支付密码");
		}
	}
}
