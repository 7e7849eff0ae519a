/*
 * Opens the bill list for a logged-in user; otherwise it starts LoginActivity with an extra "flag"
 * of 2 rather than through LoginActivity.start.
 */
package com.zaldetec.very.wallet.main;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.LoginActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class BillClickListener implements View.OnClickListener {
    final NewMainActivity activity;

    BillClickListener(NewMainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onClick(View view) {
        Boolean flag = Boolean.valueOf(false);
        if (PennyPrefs.getBoolean(activity.currentActivity, "user_islogin", flag).booleanValue()) {
            // flag now means the stored bill-tips value equals "0". Any other value is reset to
            // "0" before the bill screen opens: "1" becomes "0", and the default "0" is left as it
            // is.
            flag = Boolean.valueOf(PennyPrefs.getString(activity.currentActivity, "user_bill_tips", "0").equals("0"));
            if (!flag.booleanValue()) {
                PennyPrefs.putString(activity.currentActivity, "user_bill_tips", "0");
            }
            BillActivity.start(NewMainActivity.currentActivity);
        } else {
            Intent intent = new Intent();
            intent.setClass(activity, LoginActivity.class);
            intent.putExtra("flag", 2);
            activity.startActivity(intent);
        }
    }
}
