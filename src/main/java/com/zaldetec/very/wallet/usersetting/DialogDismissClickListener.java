/*
 * Closes the limit popup without copying any chosen limit into the text views, so the shown values
 * stay as they were.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    final SetDailyAmountActivity activity;

    DialogDismissClickListener(SetDailyAmountActivity setDailyAmountActivity) {
        activity = setDailyAmountActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
