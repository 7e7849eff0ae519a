/*
 * Handles a tap in the filter popup's group list. It swaps in that group's child items and a new
 * child adapter, and sets the activity's status to the group index. The child tap listener uses
 * that status to choose the filter key.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.adapter.FlySlectorChildAapter;
import com.zaldetec.very.wallet.adapter.FlySlectorGroupAapter;
import com.zaldetec.very.wallet.entity.FlightFilter;

/**
 * Switches the child list to the clicked group and records that group as the activity's status.
 */
final class FlyGroupItemClickListener implements AdapterView.OnItemClickListener{
	final FlySelectorPopup popup;
	private final FlySlectorGroupAapter groupAdapter;


	FlyGroupItemClickListener(FlySelectorPopup flyselectorpopup, FlySlectorGroupAapter flyslectorgroupaapter)
    {
        this.popup = flyselectorpopup;
        groupAdapter = flyslectorgroupaapter;
    }
	@Override
	public final void onItemClick(AdapterView adapterview, View view, int index,
			long l) {
		popup.childItems =  ((FlightFilter) popup.activity.filteredFlights.get(index)).childitems;
		groupAdapter.setSelectNum(index);
		groupAdapter.notifyDataSetChanged();
		popup.activity.status = index;
		// The flag argument is true only for group 1, and the group index is passed as well.
		popup.childAdapter = new FlySlectorChildAapter(popup.activity, popup.childItems, index==1, index);
		popup.childList.setAdapter(popup.childAdapter);
		// Installed after status and childItems are set, because this listener reads both; it
		// replaces the initial FlyChildItemClickListener.
		popup.childList.setOnItemClickListener(new FlyGroupChildItemClickListener(this));
	}

}
