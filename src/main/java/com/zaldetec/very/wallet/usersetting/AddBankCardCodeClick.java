/*
 * Submit handler for the bank-card check screen: once the verification code is non-blank, it
 * gathers the stored uuid, the card name and number, and the typed phone, then calls bindCard.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.util.PennyPrefs;

final class AddBankCardCodeClick implements View.OnClickListener {

	final AddBankCardCheckActivity activity;
	
	AddBankCardCodeClick(AddBankCardCheckActivity checkActivity) {
		activity = checkActivity;
	}

	public final void onClick(View view) {
		String code = activity.codeEdit.getText().toString().trim();
		// Only blankness of the trimmed code is checked; a blank code shows the error toast and
		// nothing is sent.
		if (code.equals("")){
			activity.showToast("手机验证码错误");
		} else {
			String uuid = PennyPrefs.getString(AddBankCardCheckActivity.currentActivity, "user_uuid", "");
			String bank_name = activity.cardName;
			String bank_card_no = activity.cardNum;
			String telephone = activity.phoneEdit.getText().toString().trim();
			AddBankCardCheckActivity.bindCard(activity, uuid, bank_name, bank_card_no, telephone);
		}
	}
}
