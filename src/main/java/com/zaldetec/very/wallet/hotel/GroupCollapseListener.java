/*
 * Marks the collapsed group's searchList entry as not expanded and refreshes followAdapter; the
 * group position is used as the searchList index.
 */
package com.zaldetec.very.wallet.hotel;

import android.widget.ExpandableListView;

final class GroupCollapseListener implements
		ExpandableListView.OnGroupCollapseListener {	
	
	final HotelKeywordActivity activity;
	
	GroupCollapseListener(HotelKeywordActivity activity){
		this.activity = activity;
	}
	
	public final void onGroupCollapse(int groupPosition)
	{
		this.activity.searchList.get(groupPosition).isexpand=false;
		this.activity.followAdapter.notifyDataSetChanged();	
	}
}
