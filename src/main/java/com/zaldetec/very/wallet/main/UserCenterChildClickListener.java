/*
 * Handles taps on child rows of the user-centre expandable list. In group 1, child 0 opens the
 * password centre and child 1 shows a not-yet-open toast. Taps in any other group are ignored.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;
import android.widget.ExpandableListView;

import com.zaldetec.very.wallet.usersetting.PasswordCenterActivity;

final class UserCenterChildClickListener implements ExpandableListView.OnChildClickListener {

    final UserCenterFragment fragment;

    UserCenterChildClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        switch (groupPosition) {
            case 1:
                if (childPosition == 0) {// 支付设置
                    PasswordCenterActivity.start(fragment.context);
                } else if (childPosition == 1) {
                    fragment.showToast("暂不开放，敬请期待");
                }
                break;

            default:
                break;
        }
        // Returning false reports the click as not consumed, so the list's default handling still
        // runs.
        return false;
    }

}
