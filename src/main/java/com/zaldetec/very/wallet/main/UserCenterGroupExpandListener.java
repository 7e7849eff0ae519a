/*
 * Keeps at most one user-center group open: expanding one collapses all the others, marks it 1 in
 * expandStates, and redraws so the headers show the new arrows.
 */
package com.zaldetec.very.wallet.main;

import android.widget.ExpandableListView;

final class UserCenterGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
	final UserCenterFragment fragment;

	UserCenterGroupExpandListener(UserCenterFragment userCenterFragment) {
		this.fragment = userCenterFragment;
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		for (int i = 0; i < fragment.groupList.size(); i++) {
			if (i != groupPosition) {
				fragment.listView.collapseGroup(i);
			}
		}
		fragment.expandStates[groupPosition] = 1;
		fragment.adapter.notifyDataSetChanged();
	}
	

}
