/*
 * Marks a collapsed group as 0 in fragment.expandStates, so the adapter draws its down arrow on
 * the next redraw.
 */
package com.zaldetec.very.wallet.main;

import android.widget.ExpandableListView;

final class UserCenterGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
	final UserCenterFragment fragment;

	UserCenterGroupCollapseListener(UserCenterFragment userCenterFragment) {
		this.fragment = userCenterFragment;
	}

	@Override
	public void onGroupCollapse(int groupPosition) {
		fragment.expandStates[groupPosition] = 0;
	}
}
