/*
 * Opens the limit popup with the flag false, anchored on transferLayout just as
 * OpenDailyAmountPickerListener does with true.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

final class OpenLimitPickerListener implements View.OnClickListener {
    final SetDailyAmountActivity activity;

    OpenLimitPickerListener(SetDailyAmountActivity setDailyAmountActivity) {
        activity = setDailyAmountActivity;
    }

    @Override
    public final void onClick(View v) {
        SetDailyAmountActivity.showLimitPopup(activity, activity.transferLayout, false);
    }
}
