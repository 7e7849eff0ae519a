/*
 * Click handler that opens the add-bank-card screen from the user centre, with no check of login,
 * pay password or existing cards.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.usersetting.AddBankCardActivity;

final class UserAddCardClickListener implements View.OnClickListener {

    UserAddCardClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    final UserCenterFragment fragment;

    @Override
    public final void onClick(View view) {
        AddBankCardActivity.start(fragment.context);
    }

}
