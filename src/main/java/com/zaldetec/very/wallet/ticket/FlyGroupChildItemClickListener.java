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
		groupListener.popup.activity.currentIndex = index;
		// status values 0 to 4 map to time, airport, type, seat and company. Any other value
		// changes only currentIndex and the highlight.
		switch(groupListener.popup.activity.status){
		case 0:
			MyApplication.mapL.put("time", ((ChildItem) groupListener.popup.childItems
					.get(index)).postValue);
			MyApplication.mapM.put("0", index);
			break;
		case 1:
			// 前 intK 项为出发机场，其余为到达机场
			if (MyApplication.intK != 0) {
				if (index < MyApplication.intK) {
					MyApplication.mapL.put("startport", ((ChildItem) groupListener.popup.childItems
							.get(index)).postValue);
					// Selection keys "10" and "11" keep the departure and arrival rows apart
					// within group 1.
					MyApplication.mapM.put("10", index);
					groupListener.popup.childAdapter.notifyDataSetChanged();
				} else {
					MyApplication.mapL.put("endport", ((ChildItem) groupListener.popup.childItems.get(index)).postValue);
					MyApplication.mapM.put("11", index);
					groupListener.popup.childAdapter.notifyDataSetChanged();
				}
			}
			break;
		case 2:
			MyApplication.mapM.put("2", index);
			MyApplication.mapL.put("type", ((ChildItem) groupListener.popup.childItems.get(index)).postValue);

			break;
		case 3:
			MyApplication.mapM.put("3", index);
			MyApplication.mapL.put("seat", ((ChildItem) groupListener.popup.childItems
					.get(index)).postValue);
			break;
		case 4:
			MyApplication.mapM.put("4", index);
			MyApplication.mapL.put("company", ((ChildItem) groupListener.popup.childItems.get(index)).postValue);
			break;
		}
	}

}
