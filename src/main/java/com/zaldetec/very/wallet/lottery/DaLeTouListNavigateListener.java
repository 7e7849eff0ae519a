/*
 * Goes back to a number-picking screen that matches the game type. Types 1 and 3 open
 * DaLeTouActivity, and any other type opens DaLeTouDTActivity.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Intent;
import android.view.View;

final class DaLeTouListNavigateListener implements View.OnClickListener{
	final DaLeTouListActivity activity;
	DaLeTouListNavigateListener(DaLeTouListActivity activity){this.activity = activity;}
	@Override
	public final void onClick(View v) {
			// Each branch builds its own explicit Intent, with currentActivity as the context.
			if (activity.gameType == 1 || activity.gameType == 3) {
				Intent intent = new Intent();
				intent.setClass(activity.currentActivity, DaLeTouActivity.class);
				activity.startActivity(intent);
			} else {
				Intent intent = new Intent();
				intent.setClass(activity.currentActivity, DaLeTouDTActivity.class);
				activity.startActivity(intent);
			}
		}
}
