/*
 * Handles taps in the filter popup's first child list, which shows group 0's items. It highlights
 * the row, stores the item's postValue as the "time" filter and records the row under selection
 * key "0".
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.entity.ChildItem;
import com.zaldetec.very.wallet.entity.FlightFilter;

final class FlyChildItemClickListener implements AdapterView.OnItemClickListener{
final FlySelectorPopup popup;
	
	FlyChildItemClickListener(FlySelectorPopup popup)
    {
        this.popup = popup;
    }
	@Override
	public final void onItemClick(AdapterView arg0, View arg1, int index, long arg3) {
		popup.childAdapter.setSelectNum(index);
		popup.childAdapter.notifyDataSetChanged();
		// Reads group 0 directly, matching the items the popup's initial child adapter was built
		// from.
		MyApplication.flightFilterParams.put("time", ((ChildItem) ((FlightFilter) popup.activity.filteredFlights.get(0)).childitems
				.get(index)).postValue);
		MyApplication.flightFilterSelections.put("0", index);
	}

}
