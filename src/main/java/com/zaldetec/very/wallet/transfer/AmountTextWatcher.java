/*
 * Cleans the amount field as the user types, keeping it a usable money value. It clears a lone
 * ".", cuts digits past two decimals, and clears amounts of one million or more with a toast.
 */
package com.zaldetec.very.wallet.transfer;

import android.text.Editable;
import android.text.TextWatcher;

final class AmountTextWatcher implements TextWatcher {

	AmountTextWatcher(TransferToAccountActivity transfertoaccountactivity) {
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
		String s = charsequence.toString();
		// A lone dot is cleared so the parse below never sees ".".
		if (s.equals(".")) {
			activity.moneyInput.setText("");
		} else {
			// keep at most two decimal places
			if (s.contains(".")
					&& s.length() - 1 - s.indexOf(".") > 2) {
				// Example: "12.345" has its dot at index 2, so 6 - 1 - 2 = 3 > 2 and it is cut to
				// index 5, giving "12.34". The cursor then goes to the end.
				charsequence = s.subSequence(0, s.indexOf(".") + 3);
				activity.moneyInput.setText(charsequence);
				activity.moneyInput.setSelection(charsequence.length());
			}
			// The limit test parses s, the text before any truncation.
			if (charsequence.length() > 0 && Double.valueOf(Double.parseDouble(s)).doubleValue() >= 1000000D) {
				activity.moneyInput.setText("");
				activity.showToast("请输入合适金额");
			}
		}
	}
	
	final TransferToAccountActivity activity;
}
