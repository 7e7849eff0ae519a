/*
 * When a group collapses, its entry in sectionCounts is reset to 0, which makes
 * PersonalCenterAdapter draw that group's down arrow.
 */
package com.zaldetec.very.wallet.main;

import android.widget.ExpandableListView;

/**
 * ExpandableListview组收起后的效果
 */
final class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {

    final PersonalCenterActivity activity;

    GroupCollapseListener(final PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGroupCollapse(final int groupPosition) {
        activity.sectionCounts[groupPosition] = 0;
    }
}
