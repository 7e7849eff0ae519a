/*
 * Handles a tap in the year column. It highlights the row and stores the year, which the month and
 * day listeners require before they act.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.adapter.AreaTextAdapter;

final class BirthdayYearClickListener implements AdapterView.OnItemClickListener{
	final BirthdayPopup popup;
	private final AreaTextAdapter yearAdapter;
	
	BirthdayYearClickListener(BirthdayPopup birthdaypopup, AreaTextAdapter areatextadapter){
		popup = birthdaypopup;
		yearAdapter=areatextadapter;
	}
	
	@Override
	public final void onItemClick(AdapterView adapterview, View view, int index, long l) {
		yearAdapter.setSelectNum(index);
		yearAdapter.notifyDataSetChanged();
		// Takes the first four characters, so "1999年" becomes "1999".
		String value = ((String) popup.years.get(index)).substring(0, 4);
		popup.selectedYear = value;
	}
}
