package com.zaldetec.very.wallet.ticket;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.entity.ChildItem;

/**
 * Writes the chosen child's postValue into the shared filterParams under the key for the current
 * group. It also records the row in filterSelections so the choice can be restored later.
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
		groupListener.popup.activity.sortType = index;
		// sortState values 0 to 4 map to time, airport, type, seat and company. Any other value
		// changes only sortType and the highlight.
		switch(groupListener.popup.activity.sortState){
		case 0:
			MyApplication.filterParams.put("time", ((ChildItem) groupListener.popup.childItems
					.get(index)).postValue);
			MyApplication.filterSelections.put("0", index);
			break;
		case 1:
			// 前 departurePortCount 项为出发机场，其余为到达机场
			if (MyApplication.departurePortCount != 0) {
				if (index < MyApplication.departurePortCount) {
					MyApplication.filterParams.put("startport", ((ChildItem) groupListener.popup.childItems
							.get(index)).postValue);
					// Selection keys "10" and "11" keep the departure and arrival rows apart
					// within group 1.
					MyApplication.filterSelections.put("10", index);
					groupListener.popup.childAdapter.notifyDataSetChanged();
				} else {
					MyApplication.filterParams.put("endport", ((ChildItem) groupListener.popup.childItems.get(index)).postValue);
					MyApplication.filterSelections.put("11", index);
					groupListener.popup.childAdapter.notifyDataSetChanged();
				}
			}
			break;
		case 2:
			MyApplication.filterSelections.put("2", index);
			MyApplication.filterParams.put("type", ((ChildItem) groupListener.popup.childItems.get(index)).postValue);

			break;
		case 3:
			MyApplication.filterSelections.put("3", index);
			MyApplication.filterParams.put("seat", ((ChildItem) groupListener.popup.childItems
					.get(index)).postValue);
			break;
		case 4:
			MyApplication.filterSelections.put("4", index);
			MyApplication.filterParams.put("company", ((ChildItem) groupListener.popup.childItems.get(index)).postValue);
			break;
		}
	}

}
