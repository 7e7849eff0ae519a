/*
 * Applies income replies on the handler's thread. A message with what 0 shows a toast. A message
 * with what 1 copies rateList into tenThousandList, and what 3 copies earnList into weekMonthList;
 * each redraws only when incomeType is a type that charts that list.
 */
package com.zaldetec.very.wallet.unitbao;

import android.os.Handler;
import android.os.Message;

final class UnitIncomeHandler extends Handler {

	final UnitIncomeActivity activity;

	UnitIncomeHandler(UnitIncomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			
			activity.showToast(msg.obj.toString());
			
			break;
			
		case 1:
			
			activity.tenThousandList.clear();
			activity.tenThousandList.addAll(activity.rateList);
			
			// Types 2 and 3 both chart the rate data, so either one triggers a redraw here.
			if (activity.incomeType == 2 ||
					activity.incomeType == 3) {
				activity.drawChart(activity.tenThousandList, activity.incomeType);
			}
		
			
			break;
			
		case 3:
			
			activity.weekMonthList.clear();
			activity.weekMonthList.addAll(activity.earnList);
			
			if (activity.incomeType == 4 ||
					activity.incomeType == 5) {
				activity.drawChart(activity.weekMonthList, activity.incomeType);
			}

			break;
		}
	}

}
