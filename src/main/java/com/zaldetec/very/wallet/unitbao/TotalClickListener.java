/*
 * Popup item for type 1; it retitles the income screen and closes the popup.
 */
package com.zaldetec.very.wallet.unitbao;

import android.view.View;

final class TotalClickListener implements View.OnClickListener {
	
	final UnitIncomePopupWindow popup;
	
	TotalClickListener(UnitIncomePopupWindow popup) {
		this.popup = popup;
	}

	@Override
	public final void onClick(View v) {
		
		popup.activity.incomeType = 1;
		
		// No drawChart call is needed, because updateTitle's case 1 fills in the total and clears
		// the chart itself.
		popup.activity.updateTitle();
			
		popup.dismiss();
	}

}
