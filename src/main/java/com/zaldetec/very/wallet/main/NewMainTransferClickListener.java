/*
 * Click handler for transfers on the main screen, gated by the saved have_pay_password flag: "1"
 * starts the transfer screen, and "0" shows the incomplete-info prompt anchored on cashButton.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.dialog.PayPromptPopup;
import com.zaldetec.very.wallet.transfer.TransferActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class NewMainTransferClickListener implements View.OnClickListener {
    final NewMainActivity activity;

    NewMainTransferClickListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        String have_pay_password = PennyPrefs.getString(NewMainActivity.currentActivity, "have_pay_password", "");
        // Both the flag read and the launch use the static NewMainActivity.currentActivity; values
        // other than "1" or "0" leave the click without effect.
        if (have_pay_password.equals("1")) {
            TransferActivity.start(NewMainActivity.currentActivity);
        } else if (have_pay_password.equals("0")) {
            if (PayPromptPopup.popupWindow != null) {
                PayPromptPopup.popupWindow = null;
            }
            PayPromptPopup.showIncompleteInfoPrompt(NewMainActivity.currentActivity,activity.cashButton);
        }

    }
}
