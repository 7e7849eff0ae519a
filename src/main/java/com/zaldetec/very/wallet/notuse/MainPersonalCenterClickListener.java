/*
 * Sends a tap to the personal center when the stored user_islogin preference is true, and
 * otherwise to the login screen.
 */
package com.zaldetec.very.wallet.notuse;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.LoginActivity;
import com.zaldetec.very.wallet.main.PersonalCenterActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

/**
 * 个人中心点击事件监听
 */
final class MainPersonalCenterClickListener implements View.OnClickListener {
	final MainActivity mainActivity;

	MainPersonalCenterClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void onClick(View v) {
		// A missing preference defaults to false, so a user with no saved login state goes to
		// login.
		if (PennyPrefs.getBoolean(MainActivity.currentActivity,
				"user_islogin", false)) {
			PersonalCenterActivity.start(MainActivity.currentActivity);
		} else {
			Intent loginIntent = new Intent();
			// The login intent is built against mainActivity, while the personal center is started
			// from MainActivity.currentActivity.
			loginIntent.setClass(mainActivity, LoginActivity.class);
			loginIntent.putExtra("flag", 0);
			mainActivity.startActivity(loginIntent);
		}

	}
}
