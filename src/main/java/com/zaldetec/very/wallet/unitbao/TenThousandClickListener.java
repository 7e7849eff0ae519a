/*
 * Popup item for type 2. It retitles the income screen, redraws the chart from tenThousandList
 * using the raw earn_ten_th values, and dismisses the popup.
 */
package com.zaldetec.very.wallet.unitbao;

import android.view.View;

final class TenThousandClickListener implements View.OnClickListener {
	
	final UnitIncomePopupWindow popup;
	
	TenThousandClickListener(UnitIncomePopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public final void onClick(View v) {
		
		popup.activity.incomeType = 2;
		
		popup.activity.updateTitle();
		popup.activity.drawChart(popup.activity.tenThousandList, popup.activity.incomeType);
			
		
		popup.dismiss();
	}

}
