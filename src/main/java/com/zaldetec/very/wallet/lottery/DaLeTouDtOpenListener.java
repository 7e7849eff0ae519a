/*
 * Opens the DaLeTouActivity screen on a click, using the held DaLeTouDTActivity both as the
 * Intent's context source and as the launcher.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Intent;
import android.view.View;

/** 切换按钮的点击事件监听*/
final class DaLeTouDtOpenListener implements View.OnClickListener{
	final DaLeTouDTActivity activity;
	DaLeTouDtOpenListener(DaLeTouDTActivity activity){this.activity = activity;}
	@Override
	public final void onClick(View v) {
		
		//跳转到DaLeTouActivity
		Intent intent = new Intent(activity.currentActivity, DaLeTouActivity.class);
        // The Intent takes currentActivity as its context, while the launch goes through the
        // activity itself.
        activity.startActivity(intent);
	}

}
