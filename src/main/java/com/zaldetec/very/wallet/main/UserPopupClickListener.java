/*
 * Each tap builds a new ChooseAvatarPopup, stores it in fragment.itemHolder and shows it centred
 * in the window, with the avatar image view as anchor.
 */
package com.zaldetec.very.wallet.main;

import android.view.Gravity;
import android.view.View;

final class UserPopupClickListener implements View.OnClickListener {

    final UserCenterFragment fragment;

    UserPopupClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.itemHolder = new ChooseAvatarPopup(fragment, fragment.context);
        fragment.itemHolder.showAtLocation(fragment.avatarImage, Gravity.CENTER, 0, 0);
    }
}
