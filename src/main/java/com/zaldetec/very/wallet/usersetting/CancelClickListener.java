/*
 * Closes both the screen and the quick-pay dialog; finish is requested before the dialog is
 * dismissed.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final AddBankCardActivity activity;

    CancelClickListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
        this.activity.quickPayDialog.dismiss();
    }
}
