/*
 * Settings button of the no-network dialog, opening a system settings screen chosen by API level.
 */
package com.zaldetec.very.wallet.base;

import android.content.Intent;
import android.os.Build;
import android.view.View;

final class OpenSettingsListener implements View.OnClickListener {
	final BaseActivity activity;

	OpenSettingsListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		// Above API 10 (Gingerbread MR1) it opens the general settings screen, and on API 10 or
		// below it opens wireless settings.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			this.activity.startActivity(new Intent(
					"android.settings.SETTINGS"));
		} else {
			this.activity.startActivity(new Intent(
					"android.settings.WIRELESS_SETTINGS"));
		}
	}
}
