/*
 * Keeps at most one group of the personal centre list open by collapsing the others, and marks the
 * opened group for an up arrow.
 */
package com.zaldetec.very.wallet.main;

import android.widget.ExpandableListView;

/**
 * ExpandableListview组扩张后的效果
 */
final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    final PersonalCenterActivity activity;

    GroupExpandListener(final PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGroupExpand(final int i) {
        for (int j = 0; j < activity.groups.size(); j++) {
            if (j != i) {
                activity.expandableListView.collapseGroup(j);
            }
        }
        // Marked 1 so getGroupView picks the up arrow; notifyDataSetChanged then redraws the rows.
        activity.sectionCounts[i] = 1;
        activity.adapter.notifyDataSetChanged();
    }
}
