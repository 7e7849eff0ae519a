/*
 * Click handler that starts UnitBaoIntroduceActivity through launch with the fragment's context;
 * it checks no login or pay password.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.unitbao.UnitBaoIntroduceActivity;

final class UserUnitBaoClickListener implements View.OnClickListener {

    final UserCenterFragment fragment;

    UserUnitBaoClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UnitBaoIntroduceActivity.launch(fragment.context);
    }

}
