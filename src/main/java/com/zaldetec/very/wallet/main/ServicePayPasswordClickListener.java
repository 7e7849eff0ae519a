/*
 * Sends a logged-in user with a pay password to the payment-code check screen. When the stored
 * flag is "0", it shows the incomplete-info popup anchored on payImage. A user who is not logged
 * in goes to LoginActivity.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.LoginActivity;
import com.zaldetec.very.wallet.dialog.PayPromptPopup;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class ServicePayPasswordClickListener implements View.OnClickListener {

    final ServiceFragment fragment;

    ServicePayPasswordClickListener(ServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final boolean islogin = PennyPrefs.getBoolean(fragment.hostContext, "user_islogin", false);
        if (islogin) {
            String flag = PennyPrefs.getString(fragment.hostContext, "have_pay_password", "");
            // Only "1" and "0" are handled; an empty or any other have_pay_password value, for
            // example before user info has been loaded, leaves the tap without effect.
            if (flag.equals("1")) {
                CheckCodeActivity.start(fragment.hostContext);
            } else if (flag.equals("0")) {
                if (PayPromptPopup.popupWindow != null) {
                    PayPromptPopup.popupWindow = null;
                }
                PayPromptPopup.showIncompleteInfoPrompt(fragment.hostContext, fragment.payImage);
            }
        } else {
            LoginActivity.start(fragment.hostContext);
        }
    }
}
