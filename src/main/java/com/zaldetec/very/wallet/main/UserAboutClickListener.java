/*
 * Click handler that opens the about screen with the user-centre fragment's context; it checks no
 * login or account state.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.usersetting.AboutActivity;

final class UserAboutClickListener implements View.OnClickListener {

    final UserCenterFragment fragment;

    UserAboutClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AboutActivity.start(fragment.context);
    }
}
