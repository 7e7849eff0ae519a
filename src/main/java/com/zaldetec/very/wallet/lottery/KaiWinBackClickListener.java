/*
 * Handles the back button for KaiWinActivity. gameId "01", "50" or "56" starts ShSQCommonActivity,
 * DaLeTouActivity or FiveOfElevenActivity and finishes this screen. Any other gameId makes the tap
 * do nothing.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;
import android.view.View.OnClickListener;

final class KaiWinBackClickListener implements OnClickListener {
	
	final KaiWinActivity activity;
	
	KaiWinBackClickListener(KaiWinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.gameId.equals("01")) {
			ShSQCommonActivity.start(KaiWinActivity.currentActivity);
			activity.finish();
		} else if (activity.gameId.equals("50")) {
			DaLeTouActivity.start(KaiWinActivity.currentActivity);
			activity.finish();
		} else if (activity.gameId.equals("56")) {
			FiveOfElevenActivity.start(KaiWinActivity.currentActivity);
			activity.finish();
		}
	}

}
