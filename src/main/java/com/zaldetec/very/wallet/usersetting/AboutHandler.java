/*
 * Receives the version-check result for AboutActivity, always dismissing the loading indicator
 * before acting on msg.what.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Handler;
import android.os.Message;

final class AboutHandler extends Handler {

	final AboutActivity activity;
	
	AboutHandler(AboutActivity aboutActivity) {
		activity = aboutActivity;
	}

	public final void handleMessage(Message msg) {
		AboutActivity.dismissLoading();
		switch (msg.what) {
		case 1:
			// The update dialog opens only when the server's code is strictly greater; equal codes
			// count as latest.
			if (activity.latestCode > activity.versionCode) {
				activity.showUpdateDialog();
			} else {
				activity.showToast("当前版本为最新版本");
			}
			return;
		case 0:
			activity.showToast(msg.obj.toString());
			break;
		}
	}
}
