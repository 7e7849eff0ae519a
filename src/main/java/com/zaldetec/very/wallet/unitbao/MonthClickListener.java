/*
 * Switches the income screen to the month view, type 5. It retitles the screen, redraws the chart
 * from weekMonthList and closes the popup.
 */
package com.zaldetec.very.wallet.unitbao;

import android.view.View;

final class MonthClickListener implements View.OnClickListener {
	
	final UnitIncomePopupWindow popup;
	
	MonthClickListener(UnitIncomePopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public final void onClick(View v) {
		
		popup.activity.incomeType = 5;
		
		popup.activity.updateTitle();
		
		// Week and month share weekMonthList. For type 5, drawChart draws every entry.
		popup.activity.drawChart(popup.activity.weekMonthList, popup.activity.incomeType);
			
		
		popup.dismiss();
	}
	
}
