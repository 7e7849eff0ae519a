package com.zaldetec.very.wallet.main;

import android.view.Gravity;
import android.view.View;

/**
 * 头像的点击监听器
 */
final class AvatarClickListener implements View.OnClickListener {

    final PersonalCenterActivity activity;

    AvatarClickListener(final PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Each click builds a new popup and replaces avatarPopupWindow. The popup is centred over the
        // window, anchored via the avatar image.
        activity.avatarPopupWindow = new AvatarPopupWindow(activity, PersonalCenterActivity.currentActivity);
        activity.avatarPopupWindow.showAtLocation(activity.avatarImage, Gravity.CENTER, 0, 0);
    }
}
