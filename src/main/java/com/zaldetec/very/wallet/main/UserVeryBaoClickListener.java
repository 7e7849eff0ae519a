/*
 * Click handler that starts VeryBaoIntroduceActivity with the fragment's context; it checks no
 * login or pay password.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.unitbao.VeryBaoIntroduceActivity;

final class UserVeryBaoClickListener implements View.OnClickListener {

    final UserCenterFragment fragment;

    UserVeryBaoClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VeryBaoIntroduceActivity.start(fragment.context);
    }

}
