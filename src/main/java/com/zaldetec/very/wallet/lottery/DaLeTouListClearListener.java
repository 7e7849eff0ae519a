/*
 * Empties the activity's bet list, then recounts so the shown count follows the emptied list.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;

/** 清除按钮点击事件*/
final class DaLeTouListClearListener implements View.OnClickListener{
	final DaLeTouListActivity activity;
	DaLeTouListClearListener(DaLeTouListActivity activity){this.activity = activity;}
	@Override
	public final void onClick(View v) {
		activity.bets.clear();
		activity.updateBetCount();
	}
}
