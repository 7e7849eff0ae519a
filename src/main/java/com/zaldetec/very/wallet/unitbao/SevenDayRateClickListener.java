/*
 * Popup item that switches the income screen to type 3. It updates the title, redraws the chart
 * from rateList with the rates scaled by 100, then dismisses the popup.
 */
package com.zaldetec.very.wallet.unitbao;

import android.view.View;

/**
 * 七日年化
 *
 */
final class SevenDayRateClickListener implements View.OnClickListener {
	
	final UnitIncomePopupWindow popup;
	
	SevenDayRateClickListener(UnitIncomePopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public final void onClick(View v) {
		
		popup.activity.incomeType = 3;
		
		popup.activity.updateTitle();
		popup.activity.drawChart(popup.activity.rateList, popup.activity.incomeType);
			
		popup.dismiss();
	}
}
