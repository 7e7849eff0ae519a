/*
 * Opens the find-pay-password screen only when the stored have_pay_password value is exactly "1";
 * any other value, including a missing one read as empty, shows a toast saying no pay password is
 * set.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.util.PennyPrefs;

final class FindPayPasswordClickListener2 implements View.OnClickListener {

    final PasswordCenterActivity activity;

	FindPayPasswordClickListener2(PasswordCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!PennyPrefs.getString(PasswordCenterActivity.currentActivity, "have_pay_password", "").equals("1"))
        {
            activity.showToast("未设置支付密码");
        }
        else {
            FindPayPasswordActivity.start( PasswordCenterActivity.currentActivity);
        }
    }
}
