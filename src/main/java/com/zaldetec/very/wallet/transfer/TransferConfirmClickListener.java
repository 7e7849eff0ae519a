/*
 * Submits a transfer to an account once the form validates. It reads the amount, the target
 * account, and two stored values: the user's phone and a pay-password flag. With flag "1" it sends
 * the transfer; with "0" it shows the incomplete-info prompt.
 */
package com.zaldetec.very.wallet.transfer;

import android.view.View;

import com.zaldetec.very.wallet.dialog.PayPromptPopup;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class TransferConfirmClickListener implements View.OnClickListener {

	TransferConfirmClickListener(TransferToAccountActivity transfertoaccountactivity) {
		activity = transfertoaccountactivity;
	}
	
	@Override
	public final void onClick(View view) {
		if (TransferToAccountActivity.validateInput(activity)) {
			TransferToAccountActivity.hideKeyboard(activity);
			String s = activity.moneyInput.getText().toString().trim();
			String s1 = activity.accountInput.getText().toString().trim();
			// Both preference reads fall back to "". With "" as the flag, neither branch runs and
			// the click does nothing visible.
			String phone = PennyPrefs.getString(TransferToAccountActivity.currentActivity, "user_telephone", "");
			String isSetPassword = PennyPrefs.getString(TransferToAccountActivity.currentActivity, "have_pay_password", "");
			if(isSetPassword.equals("1")){	
				// If no lookup filled the name, the typed name is sent instead.
				if (activity.name == null || activity.name.equals("")) {
					activity.name = activity.nameInput.getText().toString().trim();
				}
				TransferToAccountActivity.sendTransfer(activity, activity.name,s,phone,s1);
			}else if(isSetPassword.equals("0")){
				if(PayPromptPopup.popupWindow !=null){
					// The static popup reference is dropped first, so the prompt below starts from
					// no existing popup.
					PayPromptPopup.popupWindow = null;	
				}
				// The prompt is anchored to the next button.
				PayPromptPopup.showIncompleteInfoPrompt(activity,activity.nextButton);
			}

		}
	}
	
	final TransferToAccountActivity activity;
}
