/*
 * Opens the transfer screen when the cached have_pay_password flag is "1", and shows the
 * incomplete-info popup on cashButton when it is "0". No login check is made.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.dialog.PayPromptPopup;
import com.zaldetec.very.wallet.transfer.TransferActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class ServiceTransferClickListener implements View.OnClickListener {

    final ServiceFragment fragment;

    ServiceTransferClickListener(ServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String flag = PennyPrefs.getString(fragment.hostContext, "have_pay_password", "");
        // An empty or unexpected flag value matches neither branch, so the tap does nothing.
        if (flag.equals("1")) {
            TransferActivity.start(fragment.hostContext);
        } else if (flag.equals("0")) {
            if (PayPromptPopup.popupWindow != null) {
                PayPromptPopup.popupWindow = null;
            }
            PayPromptPopup.showIncompleteInfoPrompt(fragment.hostContext, fragment.cashButton);
        }
    }
}
