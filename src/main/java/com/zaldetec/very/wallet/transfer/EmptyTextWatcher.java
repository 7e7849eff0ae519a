/*
 * Hides the name check button once the watched field becomes empty. This watcher never shows the
 * button; TransferToAccountHandler does that after a user lookup succeeds.
 */
package com.zaldetec.very.wallet.transfer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class EmptyTextWatcher implements TextWatcher {

	EmptyTextWatcher(TransferToAccountActivity transfertoaccountactivity) {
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
		// Only length 0 counts; text that is merely shortened leaves the button as it is.
		if (charsequence.length() == 0)
			activity.checkButton.setVisibility(View.INVISIBLE);
	}
	
	final TransferToAccountActivity activity;
}
