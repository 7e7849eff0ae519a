/*
 * Confirms the limit popup: the limit field set earlier by a SelectAmount listener is shown as
 * text and the popup is closed.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

final class AmountOptionClickListener implements View.OnClickListener {
    private final boolean isDaily;
    final SetDailyAmountActivity activity;

    AmountOptionClickListener(SetDailyAmountActivity setDailyAmountActivity, boolean isDaily) {
        activity = setDailyAmountActivity;
        this.isDaily = isDaily;
    }

    @Override
    public final void onClick(View v) {
        // True writes transferLimit into transferText, false writes tradeLimit into tradeText;
        // 5000 becomes "5000".
        if (isDaily) {
            activity.transferText.setText("" + activity.transferLimit);
        } else {
            activity.tradeText.setText("" + activity.tradeLimit);
        }
        activity.popupWindow.dismiss();
    }
}
