/*
 * For game types 1 and 3 only, adds one random single bet of five reds drawn up to 35 and two
 * blues drawn up to 12 to the activity's bet list; other types get a toast instead.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;

import com.zaldetec.very.wallet.entity.LotteryBuyItem;
import com.zaldetec.very.wallet.util.RandomNumbers;

import java.util.ArrayList;

// 机选按钮
final class DaLeTouListQuickPickListener implements View.OnClickListener{
	final DaLeTouListActivity activity;
	DaLeTouListQuickPickListener(DaLeTouListActivity activity){this.activity = activity;}
	@Override
	public final void onClick(View v) {
			if (activity.gameType != 1 && activity.gameType != 3) {
				activity.showToast("该玩法不支持机选");
			} else{
				// 红球机选5个,蓝球选2个
				int redballs[] = RandomNumbers.randomDistinct(5, 35);
				// Only the first five and the first two entries of these arrays are read below, so
				// each must hold at least that many.
				int blueballs[] = RandomNumbers.randomDistinct(2, 12);
				LotteryBuyItem newRecord = new LotteryBuyItem();

				// 加入机选的5个红
				ArrayList<Integer> redballsList = new ArrayList<Integer>();

				for (int i = 0; i < 5; i++) {
					redballsList.add(redballs[i]);
				}

				newRecord.redballs = redballsList;

				// 加入机选的2个蓝

				ArrayList<Integer> blueballsList = new ArrayList<Integer>();

				for (int i = 0; i < 2; i++) {
					blueballsList.add(blueballs[i]);
				}

				newRecord.blueballs = blueballsList;
				// Every quick-picked record gets zhushu 1 and the GameFlag shown.
				newRecord.zhushu = 1;
				// 游戏标识
				newRecord.GameFlag = "DS";
				// Adding the record and then calling updateBetCount keeps the shown totals in step
				// with the list.
				activity.bets.add(newRecord);
				activity.updateBetCount();
			}
		}
}
