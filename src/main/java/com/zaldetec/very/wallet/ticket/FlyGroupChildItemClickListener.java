package com.zaldetec.very.wallet.ticket;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.entity.ChildItem;

/**
 * Writes the chosen child's postValue into the shared flightFilterParams under the key for the current
 * group. It also records the row in flightFilterSelections so the choice can be restored later.
 */
final class FlyGroupChildItemClickListener implements AdapterView.OnItemClickListener{
	final FlyGroupItemClickListener groupListener;
	
	FlyGroupChildItemClickListener(FlyGroupItemClickListener flygroupitemclicklistener)
    {
        groupListener = flygroupitemclicklistener;
    }
	
	@Override
	public final void onItemClick(AdapterView adapterview, View view, int index,
			long l) {
		groupListener.popup.childAdapter.setSelectNum(index);
		groupListener.popup.childAdapter.notifyDataSetChanged();
		groupListener.popup.activity.currentIndex = index;
		// status values 0 to 4 map to time, airport, type, seat and company. Any other value
		// changes only currentIndex and the highlight.
		switch(groupListener.popup.activity.status){
		case 0:
			MyApplication.flightFilterParams.put("time", ((ChildItem) groupListener.popup.childItems
					.get(index)).postValue);
			MyApplication.flightFilterSelections.put("0", index);
			break;
		case 1:
			// 前 arrivalAirportStartIndex 项为出发机场，其余为到达机场
			if (MyApplication.arrivalAirportStartIndex != 0) {
				if (index < MyApplication.arrivalAirportStartIndex) {
					MyApplication.flightFilterParams.put("startport", ((ChildItem) groupListener.popup.childItems
							.get(index)).postValue);
					// Selection keys "10" and "11" keep the departure and arrival rows apart
					// within group 1.
					MyApplication.flightFilterSelections.put("10", index);
					groupListener.popup.childAdapter.notifyDataSetChanged();
				} else {
					MyApplication.flightFilterParams.put("endport", ((ChildItem) groupListener.popup.childItems.get(index)).postValue);
					MyApplication.flightFilterSelections.put("11", index);
					groupListener.popup.childAdapter.notifyDataSetChanged();
				}
			}
			break;
		case 2:
			MyApplication.flightFilterSelections.put("2", index);
			MyApplication.flightFilterParams.put("type", ((ChildItem) groupListener.popup.childItems.get(index)).postValue);

			break;
		case 3:
			MyApplication.flightFilterSelections.put("3", index);
			MyApplication.flightFilterParams.put("seat", ((ChildItem) groupListener.popup.childItems
					.get(index)).postValue);
			break;
		case 4:
			MyApplication.flightFilterSelections.put("4", index);
			MyApplication.flightFilterParams.put("company", ((ChildItem) groupListener.popup.childItems.get(index)).postValue);
			break;
		}
	}

}
