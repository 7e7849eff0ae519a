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
                // samePhoneAsLogin is set here for every valid number; the else branch
                // below clears it when the length changes.
                activity.samePhoneAsLogin = activity.telNum != null && activity.userPhone != null && activity.userPhone.equals(activity.telNum);
                // The operator is looked up from the prefix before phoneFilled is set.
                RechargePhoneCenterActivity.detectOperator(activity, activity.telNum);
                activity.phoneFilled = true;
                if (activity.isLoggedIn) {
                    activity.bindAmountClicks();
                } else {
                    activity.bindLoginPromptClicks();
                }
                RechargePhoneCenterActivity.refreshBalanceText(activity, false);
            }
        } else {
            if (!activity.isLoggedIn) {
                activity.bindLoginPromptClicks();
            } else {
                activity.bindInvalidNumberClicks();
            }
            // -1 matches no button, so every amount button is shown unchecked; selectedAmount
            // itself keeps its last value.
            RechargePhoneCenterActivity.selectAmount(activity, -1);
            activity.phoneFilled = false;
            activity.samePhoneAsLogin = false;
            RechargePhoneCenterActivity.refreshBalanceText(activity, false);
        }
    }
}
