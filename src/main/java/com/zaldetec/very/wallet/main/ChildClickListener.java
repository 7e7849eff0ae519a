/*
 * Handles taps on child rows of the personal centre's expandable list and acts only on group 1:
 * child 0 opens the password centre and child 1 shows a toast.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;
import android.widget.ExpandableListView;

import com.zaldetec.very.wallet.usersetting.PasswordCenterActivity;

/**
 * 展开菜单的监听器
 */
final class ChildClickListener implements ExpandableListView.OnChildClickListener {

    final PersonalCenterActivity activity;

    ChildClickListener(final PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onChildClick(final ExpandableListView parent, final View v, final int groupPosition, final int childPosition, final long id) {
        switch (groupPosition) {
            case 1:
                if (childPosition == 0) {
                    PasswordCenterActivity.start(PersonalCenterActivity.currentActivity);
                } else if (childPosition == 1) {
                    activity.showToast("暂不开放，敬请期待");
                }
                break;
        }
        // Returning false reports the click as unhandled to the ExpandableListView, for every
        // group and child.
        return false;
    }
}
