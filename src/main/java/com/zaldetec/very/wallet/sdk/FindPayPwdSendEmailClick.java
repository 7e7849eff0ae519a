/*
 * Checks the trimmed text of the activity's phoneEdit field as an e-mail address. If it passes,
 * asks the activity to send an e-mail verification for the stored user_uuid. Otherwise it shows a
 * format-error toast and sends nothing.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;

import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.Validator;

final class FindPayPwdSendEmailClick implements View.OnClickListener {
    final SDKFindPayPasswordActivity activity;

    FindPayPwdSendEmailClick(SDKFindPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (Validator.isEmail(activity.phoneEdit.getText().toString().trim())) {
            String uuid = PennyPrefs.getString(SDKFindPayPasswordActivity.currentActivity, "user_uuid", "");
            SDKFindPayPasswordActivity.sendEmailVerify(activity, uuid);
        } else {
            activity.showToast("邮箱格式错误");
        }
    }
}
