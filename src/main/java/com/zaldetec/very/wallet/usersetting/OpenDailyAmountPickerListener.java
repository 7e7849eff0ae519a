/*
 * Opens the limit popup anchored on transferLayout with the flag true; OpenLimitPickerListener
 * opens it with the same anchor and false.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

final class OpenDailyAmountPickerListener implements View.OnClickListener {
    final SetDailyAmountActivity activity;

    OpenDailyAmountPickerListener(SetDailyAmountActivity setDailyAmountActivity) {
        activity = setDailyAmountActivity;
    }

    @Override
    public final void onClick(View v) {
        SetDailyAmountActivity.showLimitPopup(activity, activity.transferLayout, true);
    }
}
