/*
 * Confirms the area chosen in BankAreaPopup: with no city chosen (null or empty) it only shows a
 * toast; otherwise it copies the province and city names into the activity's views and closes the
 * popup.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

final class AreaOkClickListener implements View.OnClickListener {
    final BankAreaPopup popup;

    AreaOkClickListener(BankAreaPopup popup) {
        this.popup = popup;
    }

    public final void onClick(View view) {
        if (this.popup.selectedCityName == null || this.popup.selectedCityName.equals("")) {
            this.popup.activity.showToast("请选择城市");
        }
        else {
            this.popup.activity.countryView.setText(this.popup.selectedProvinceName);
            this.popup.activity.cityView.setText(this.popup.selectedCityName);
            this.popup.dismiss();
        }
    }
}
