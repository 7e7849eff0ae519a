/*
 * Opens phone recharge when the cached have_pay_password flag is "1", and shows the
 * incomplete-info popup on cashButton when it is "0". No login check is made here.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.dialog.PayPromptPopup;
import com.zaldetec.very.wallet.recharge.NewPhoneRechargeActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class ServiceRechargeClickListener implements View.OnClickListener {

    final ServiceFragment fragment;

    ServiceRechargeClickListener(ServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        String flag = PennyPrefs.getString(fragment.hostContext, "have_pay_password", "");
        // Any other flag value, including the empty default, does nothing.
        if (flag.equals("1")) {
            NewPhoneRechargeActivity.start(fragment.hostContext);
        } else if (flag.equals("0")) {
            if (PayPromptPopup.popupWindow != null) {
                PayPromptPopup.popupWindow = null;
            }
            PayPromptPopup.showIncompleteInfoPrompt(fragment.hostContext, fragment.cashButton);
        }
    }
}
