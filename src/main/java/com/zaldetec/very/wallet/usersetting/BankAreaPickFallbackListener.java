package com.zaldetec.very.wallet.usersetting;

import android.view.Gravity;
import android.view.View;

final class BankAreaPickFallbackListener implements View.OnClickListener {
    private AddBankCardActivity activity;

    BankAreaPickFallbackListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    /**
     * Works like BankAreaPickListener. An empty cityList triggers loadCityList; otherwise the
     * area popup is shown at the bottom, anchored on confirmButton.
     */
    public final void onClick(View view) {
        AddBankCardActivity.hideKeyboard(activity);
        // 如果列表为空，则重新获取
        if (this.activity.cityList.size() == 0) {
            this.activity.loadCityList();
        }
        else {
            BankAreaPopup bankAreaPopup = new BankAreaPopup(activity, activity);
            bankAreaPopup.showAtLocation(activity.confirmButton,	Gravity.BOTTOM, 0, 0);
        }

    }
}
