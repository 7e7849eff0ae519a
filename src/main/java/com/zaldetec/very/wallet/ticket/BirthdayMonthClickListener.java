/*
 * Handles a tap in the month column. With a year chosen, it stores the two-digit month, highlights
 * the row and refills the shared days list to that month's real length; without a year, it only
 * shows a toast.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.adapter.AreaTextAdapter;

import java.util.Calendar;

final class BirthdayMonthClickListener implements AdapterView.OnItemClickListener{
	final BirthdayPopup popup;
	private final AreaTextAdapter monthAdapter;

	BirthdayMonthClickListener(BirthdayPopup birthdaypopup, AreaTextAdapter areatextadapter) {
		popup = birthdaypopup;
		monthAdapter = areatextadapter;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int index,
			long l) {
		if (popup.selectedYear != null) {
			String value = ((String) popup.months.get(index)).substring(0, 2);
			popup.selectedMonth = value;
			monthAdapter.setSelectNum(index);
			monthAdapter.notifyDataSetChanged();
			Calendar calendar = Calendar.getInstance();
			// Calendar months count from zero, hence the minus one. The day is fixed at 1 so the
			// date cannot roll into the next month. For "2000" and "02" this gives February 2000
			// and 29 days.
			calendar.set(Integer.parseInt(popup.selectedYear),
					Integer.parseInt(popup.selectedMonth) - 1, 1);
			int dayNum = calendar.getActualMaximum(Calendar.DATE);
			popup.days.clear();
			int i = 1;
			for (; i <= dayNum; i++) {
				String dayText = (i < 10) ? "0" + i + "日" : i + "日";
				popup.days.add(dayText);
			}
			if(popup.dayAdapter != null){
				popup.dayAdapter.notifyDataSetChanged();
			}
		} else {
			popup.activity.showToast("请先选择年份");
		}
	}
}
