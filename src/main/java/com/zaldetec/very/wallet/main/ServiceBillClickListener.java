/*
 * Opens the bill list for a logged-in user, first resetting the user_bill_tips marker to "0". A
 * user who is not logged in is sent to LoginActivity with the int extra flag set to 2.
 */
package com.zaldetec.very.wallet.main;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.LoginActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class ServiceBillClickListener implements View.OnClickListener {

    final ServiceFragment fragment;

    ServiceBillClickListener(ServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        boolean isLogin = PennyPrefs.getBoolean(fragment.hostContext, "user_islogin", false);
        if (isLogin) {
            String tips = PennyPrefs.getString(fragment.hostContext, "user_bill_tips", "0");
            // The preference is written only when it differs from "0", so an already cleared
            // marker causes no write.
            if (!tips.equals("0")) {
                PennyPrefs.putString(fragment.hostContext, "user_bill_tips", "0");
            }
            BillActivity.start(fragment.hostContext);
        } else {
            Intent intent = new Intent();
            intent.setClass(fragment.hostContext, LoginActivity.class);
            intent.putExtra("flag", 2);
            fragment.startActivity(intent);
        }
    }
}
