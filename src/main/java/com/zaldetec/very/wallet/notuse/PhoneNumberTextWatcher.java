package com.zaldetec.very.wallet.notuse;

import android.text.Editable;
import android.text.TextWatcher;

import com.zaldetec.very.wallet.util.Validator;

/**
 * Tracks the phone number field and updates the activity's recharge state as the user types.
 */
final class PhoneNumberTextWatcher implements TextWatcher {

    final RechargePhoneCenterActivity activity;

    PhoneNumberTextWatcher(RechargePhoneCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {

    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Only a full 11 character input is checked; any other length resets the state below.
        if (charSequence.length() == 11) {
            activity.telNum = charSequence.toString().trim();
            if (!Validator.isMobileNumber(activity.telNum)) {
                activity.phoneNumberField.setError("请输入正确的手机号码");
                activity.phoneFilled = false;
            } else {
                // samePhoneAsLogin is only set here, never cleared on a mismatch; the else branch
                // below clears it when the length changes.
                if (activity.telNum != null && activity.userPhone != null && activity.userPhone.equals(activity.telNum)) {
                    activity.samePhoneAsLogin = true;
                }
                // The check request is sent before phoneFilled is set, so code reached from it
                // still sees the old value.
                activity.sendCheckPhoneRequest(activity.telNum);
                activity.phoneFilled = true;
                if (activity.amountBound) {
                    activity.bindAmountClicks();
                } else {
                    activity.getDeviceId2();
                }
                activity.setAgainTextEnabled(false);
            }
        } else {
            if (!activity.amountBound) {
                activity.getDeviceId2();
            } else {
                activity.getSerialNumber();
            }
            // -1 clears the selected denomination, so a shorter or longer number never keeps a
            // stale amount.
            activity.setCurrentDenomination(-1);
            activity.phoneFilled = false;
            activity.samePhoneAsLogin = false;
            activity.setAgainTextEnabled(false);
        }
    }
}
