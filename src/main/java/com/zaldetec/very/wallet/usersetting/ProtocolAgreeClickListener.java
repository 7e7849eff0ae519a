package com.zaldetec.very.wallet.usersetting;

import android.view.View;

final class ProtocolAgreeClickListener implements View.OnClickListener {
    final AddBankCardActivity activity;

    ProtocolAgreeClickListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Submission is blocked until agreed is true. The dialog stays open after a refusal and
        // closes only after requestCcbAuth is called.
        if (!activity.agreed) {
            this.activity.showToast("请阅读并同意非常钱包借记卡快捷支付（代扣）服务协议");
        }
        else {
            AddBankCardActivity.requestCcbAuth(activity, activity.bankSeq);
            this.activity.quickPayDialog.dismiss();
        }
    }
}
