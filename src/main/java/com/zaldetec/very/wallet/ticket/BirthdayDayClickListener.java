/*
 * Handles a tap in the birthday popup's day column. The day is stored only once a year and a month
 * are chosen; otherwise the tap shows a toast and changes nothing.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;
import android.widget.AdapterView;

final class BirthdayDayClickListener implements AdapterView.OnItemClickListener{
	final BirthdayPopup popup;
	
	BirthdayDayClickListener(BirthdayPopup birthdaypopup){
		popup= birthdaypopup;
	}
	
	@Override
	public final void onItemClick(AdapterView adapterview, View view,  int index, long l) {
			if (popup.selectedYear == null || popup.selectedMonth == null) {
				popup.activity.showToast("请先选择年份和月份");
			} else {
				// Keeps the two-digit prefix, so "05日" becomes "05".
				String value =  ((String) popup.days.get(index)).substring(0, 2);
				popup.selectedDay = value;
				popup.dayAdapter.setSelectNum(index);
				popup.dayAdapter.notifyDataSetChanged();
			}	
	}
}
