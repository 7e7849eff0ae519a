/*
 * Sends the transfer and trade limits as shown in the two text views, not the int fields, to
 * setPayLimit together with the user uuid from preferences.
 */
package com.zaldetec.very.wallet.usersetting;

import android.text.TextUtils;
import android.view.View;

import com.zaldetec.very.wallet.util.PennyPrefs;

final class SaveDailyAmountClickListener implements View.OnClickListener {
    final SetDailyAmountActivity activity;

    SaveDailyAmountClickListener(SetDailyAmountActivity setDailyAmountActivity) {
        activity = setDailyAmountActivity;
    }

    @Override
    public final void onClick(View v) {
        String uuid       = PennyPrefs.getString(SetDailyAmountActivity.currentActivity, "user_uuid", "");
        String transLimit = activity.transferText.getText().toString().trim();
        String tradeLimit = activity.tradeText.getText().toString().trim();
        // With no stored uuid the click does nothing and shows no message.
        if(!TextUtils.isEmpty(uuid)) {
            SetDailyAmountActivity.setPayLimit(activity, uuid, transLimit, tradeLimit);
        }
    }
}
