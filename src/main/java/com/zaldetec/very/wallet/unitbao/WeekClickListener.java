/*
 * Popup item for the week view, type 4. It retitles the screen and redraws from weekMonthList,
 * where drawChart shows at most seven bars. It then dismisses the popup.
 */
package com.zaldetec.very.wallet.unitbao;

import android.view.View;

final class WeekClickListener implements View.OnClickListener {
	
	final UnitIncomePopupWindow popup;
	
	WeekClickListener(UnitIncomePopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public final void onClick(View v) {
		
		popup.activity.incomeType = 4;
		
		popup.activity.updateTitle();
		popup.activity.drawChart(popup.activity.weekMonthList, popup.activity.incomeType);
			
		
		popup.dismiss();
	}
}
