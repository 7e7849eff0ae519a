/*
 * Routes replies for the register screen. Codes 0 and 1 show the message as a toast. Code 2 picks
 * the next screen from the session flags and then closes this one.
 */
package com.zaldetec.very.wallet.sdk;

import android.os.Handler;
import android.os.Message;

class RegisterHandler extends Handler {
	final SDKRegisterActivity activity;

	RegisterHandler(SDKRegisterActivity sdkregisteractivity) {
		activity = sdkregisteractivity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:

			activity.showToast(msg.obj.toString());

			break;

		case 1:

			activity.showToast(msg.obj.toString());

			break;

		case 2:

			// A new user, or a user without a pay password, goes to setting a password. Only a
			// registered user who already has one goes to entering it.
			if (SessionInfo.isUser.equals("0")) { // 未注册，设置支付密码
				SDKSetPayPasswordActivity
						.start(SDKRegisterActivity.currentActivity);
			} else {
				if (SessionInfo.havePayPassword.equals("0")) {// 未设置支付密码
					SDKSetPayPasswordActivity
							.start(SDKRegisterActivity.currentActivity);

				} else {
					SDKPayPasswordActivity
							.start(SDKRegisterActivity.currentActivity);
					SdkUtils.hideSoftKeyboard(activity.verifyCodeEdit,
							SDKRegisterActivity.currentActivity);
				}
			}
			activity.finish();
			break;
		default:
			break;

		}
	}

}
