/*
 * Handles replies for uploading user info. Codes 0 and 1 show the message as a toast. Code 2 saves
 * the trimmed email under "user_email", confirms with a toast, opens the new set-password screen
 * and closes this one.
 */
package com.zaldetec.very.wallet.sdk;

import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.util.PennyPrefs;

class SetUserInfoHandler extends Handler {
	final SDKSetUserInfoActivity activity;

	SetUserInfoHandler(SDKSetUserInfoActivity sdkSetUserInfoActivity) {
		activity = sdkSetUserInfoActivity;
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
			PennyPrefs.putString(activity, "user_email", activity.emailEdit.getText().toString().trim());
			activity.showToast("上传个人信息成功");
			SDKNewSetPayPasswordActivity
					.start(SDKSetUserInfoActivity.currentActivity);
			activity.finish();
			break;
		default:
			break;
		}

	}
}
