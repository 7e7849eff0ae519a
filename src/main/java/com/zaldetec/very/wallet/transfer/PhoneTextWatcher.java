/*
 * Watches the account field on the transfer-to-account screen. It looks up the user once the text
 * reaches 11 characters and the name field is blank, and it shows the clear button on every
 * change.
 */
package com.zaldetec.very.wallet.transfer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PhoneTextWatcher implements TextWatcher {

	PhoneTextWatcher(TransferToAccountActivity transfertoaccountactivity) {
		activity = transfertoaccountactivity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		
	}

	@Override
	public final void beforeTextChanged(CharSequence charsequence, int i,
			int j, int k) {
	}

	@Override
	public final void onTextChanged(CharSequence charsequence, int i, int j,
			int k) {
		// Only exactly 11 triggers a lookup. Going from 10 to 11 characters fires it, but a 12th
		// character does not.
		if (charsequence.length() == 11 ) {
			if(activity.nameInput.getText().toString().trim().equals("") ){
				// The lookup uses the current accountInput text rather than the changed sequence.
				activity.requestUserInfo(activity.accountInput.getText().toString());
			}
		}
		// This runs on every change, even one that empties the field.
		activity.clearButton.setVisibility(View.VISIBLE);
	}

	final TransferToAccountActivity activity;
}
