package com.zaldetec.very.wallet.hotel;

import android.widget.ExpandableListView;

/**
 * Keeps each group's isexpand flag in step with the list's expanded state.
 */
final class GroupExpandListener implements
		ExpandableListView.OnGroupExpandListener {

	final HotelKeywordActivity activity;
	
	GroupExpandListener(HotelKeywordActivity activity){
		this.activity = activity;
	}
	
	public final void onGroupExpand(int groupPosition)
	{
		// groupPosition indexes searchList directly, so the group order must match that list.
		this.activity.searchList.get(groupPosition).isexpand=true;
		this.activity.followAdapter.notifyDataSetChanged();
	}
}
