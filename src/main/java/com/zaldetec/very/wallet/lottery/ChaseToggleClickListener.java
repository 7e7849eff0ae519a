/*
 * Each tap flips stopAfterBonus: 0 becomes 1 with the icon_zhuijia image, and any other value
 * becomes 0 with icon_zhuijia_no, keeping zhuihaoImage in step with the flag.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;
import android.view.View.OnClickListener;

import com.zaldetec.very.wallet.R;

final class ChaseToggleClickListener implements OnClickListener {
	
	final LotteryBuyListActivity activity;
	
	ChaseToggleClickListener(LotteryBuyListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.stopAfterBonus == 0) {
			activity.zhuihaoImage.setImageResource(R.drawable.icon_zhuijia);
			activity.stopAfterBonus = 1;
		} else {
			activity.zhuihaoImage.setImageResource(R.drawable.icon_zhuijia_no);
			activity.stopAfterBonus = 0;
		}
	}

}
