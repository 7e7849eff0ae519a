/*
 * Checks the booking form before a hotel order is submitted. A user not marked as logged in is
 * sent to the login screen. Otherwise the stored uuid is copied onto the activity and the form
 * fields are checked.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;

import com.zaldetec.very.wallet.LoginActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.Validator;

final class HotelBillSubmitListener implements View.OnClickListener {
    final HotelBillActivity activity;

    HotelBillSubmitListener(HotelBillActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        if (PennyPrefs.getBoolean(HotelBillActivity.currentActivity, "user_islogin", Boolean.valueOf(false))) {
            this.activity.uuid = PennyPrefs.getString(HotelBillActivity.currentActivity, "user_uuid", "");
            // Checks run in this order: guest name, contact name, phone present, phone format. The
            // first failure shows a toast and stops, and submitOrder runs only when all of them
            // pass.
            if (this.activity.surnameView.getText().toString().trim().equals("")) {
                this.activity.showToast("至少填写一名住户姓名");
            } else if (this.activity.contactNameView.getText().toString().trim().equals("")) {
                this.activity.showToast("请填写联系人姓名");
            } else if (this.activity.phoneView.getText().toString().trim().equals("")) {
                this.activity.showToast("请填写联系电话");
            } else if (!Validator.isMobileNumber(this.activity.phoneView.getText().toString().trim())) {
                this.activity.showToast("手机格式不正确");
            } else {
                this.activity.submitOrder();
            }
        } else {
            LoginActivity.start(this.activity);
        }
    }
}
