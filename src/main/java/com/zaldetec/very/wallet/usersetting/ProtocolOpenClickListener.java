/*
 * Opens the protocol screen through ProtocolActivity.start, using the static currentActivity as
 * context and passing the type string "3".
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.main.ProtocolActivity;

final class ProtocolOpenClickListener implements View.OnClickListener {
    final AddBankCardActivity activity;

    ProtocolOpenClickListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        ProtocolActivity.start(AddBankCardActivity.currentActivity, "3");
    }
}
