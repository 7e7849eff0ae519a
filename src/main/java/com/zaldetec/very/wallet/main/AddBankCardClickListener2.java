/*
 * Click handler that opens the add-bank-card screen, launching it from the static
 * PersonalCenterActivity.currentActivity reference that the personal centre listeners share.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.usersetting.AddBankCardActivity;

/**
 * 添加银行卡
 */
final class AddBankCardClickListener2 implements View.OnClickListener {

    final PersonalCenterActivity activity;
    AddBankCardClickListener2(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AddBankCardActivity.start(PersonalCenterActivity.currentActivity);
    }
}
