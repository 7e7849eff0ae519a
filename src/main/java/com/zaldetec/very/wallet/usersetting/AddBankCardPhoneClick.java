/*
 * Validates the phone number typed on the bank-card check screen and, if it passes, asks
 * AddBankCardCheckActivity to request a verification code for it.
 */
package com.zaldetec.very.wallet.usersetting;

import android.text.TextUtils;
import android.view.View;

import com.zaldetec.very.wallet.util.Validator;

final class AddBankCardPhoneClick implements View.OnClickListener {

	final AddBankCardCheckActivity activity;
	
	AddBankCardPhoneClick(AddBankCardCheckActivity checkActivity) {
		activity = checkActivity;
	}

	public final void onClick(View view) {
		String phone = activity.phoneEdit.getText().toString().trim();
		// Empty and malformed numbers share the same format-error toast.
		if (TextUtils.isEmpty(phone)){
			activity.showToast("手机号码格式错误");
		} else {
			boolean result = Validator.isMobileNumber(phone);
			if (!result){
				activity.showToast("手机号码格式错误");
			} else {
				AddBankCardCheckActivity.requestVerifyCode(activity, phone);
			}
		}
	}
}
