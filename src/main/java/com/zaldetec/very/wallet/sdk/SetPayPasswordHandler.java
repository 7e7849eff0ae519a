/*
 * Handles replies for setting the pay password. Code 0 shows an error toast. Codes 1 and 2 both
 * record in the session that a pay password now exists, store the trimmed email, and then move on
 * to different screens.
 */
package com.zaldetec.very.wallet.sdk;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class SetPayPasswordHandler extends Handler {
	final SDKSetPayPasswordActivity activity;

	SetPayPasswordHandler(SDKSetPayPasswordActivity sdkSetPayPasswordActivity) {
		activity = sdkSetPayPasswordActivity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.showToast(msg.obj.toString());
			break;

		case 1:
			// 设置支付密码完成，跳转至绑定银行卡
			SessionInfo.havePayPassword = "1";
			// The session fields are written before navigating, so the next screen already sees
			// the new state.
			SessionInfo.email = activity.emailEdit.getText().toString()
					.trim();
			activity.showToast(msg.obj.toString());
			Intent intent = new Intent();
			intent.setClass(SDKSetPayPasswordActivity.currentActivity,
					SDKAddBankActivity.class);
			intent.putExtra("type", "1");// 由密码设置界面跳转
			activity.startActivity(intent);
			activity.finish();
			break;

		// Code 2 goes on to entering the pay password instead, and hides the keyboard from the
		// confirm field before finishing.
		case 2:
			SessionInfo.havePayPassword = "1";
			SessionInfo.email = activity.emailEdit.getText().toString()
					.trim();
			activity.showToast(msg.obj.toString());
			// 跳转到支付密码界面
			SDKPayPasswordActivity
					.start(SDKSetPayPasswordActivity.currentActivity);
			SdkUtils.hideSoftKeyboard(activity.confirmPasswordEdit,
					SDKSetPayPasswordActivity.currentActivity);
			activity.finish();
			break;

		default:
			break;
		}

	}
}
