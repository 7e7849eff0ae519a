package com.zaldetec.very.wallet.usersetting;

import android.view.Gravity;
import android.view.View;

final class BankAreaPickListener implements View.OnClickListener {
    final AddBankCardActivity activity;

    BankAreaPickListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    /**
     * With no area data loaded, loadCityList is called instead of opening the picker.
     * BankAreaPopup reads the first entry of cityList and needs it non-empty.
     */
    public final void onClick(View view) {
        AddBankCardActivity.hideKeyboard(activity);
        if (activity.cityList.size() == 0) {
            this.activity.loadCityList();
        }
        else {
            BankAreaPopup popup = new	BankAreaPopup(activity, activity);
            popup.showAtLocation(this.activity.confirmButton,	Gravity.BOTTOM, 0, 0);
        }
    }
}
