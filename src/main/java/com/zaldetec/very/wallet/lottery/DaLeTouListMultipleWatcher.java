package com.zaldetec.very.wallet.lottery;

import android.text.Editable;
import android.text.TextWatcher;

final class DaLeTouListMultipleWatcher implements TextWatcher{
	final DaLeTouListActivity activity;
	DaLeTouListMultipleWatcher(DaLeTouListActivity activity){this.activity = activity;}



	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// Empty input is ignored and keeps the previous value. A number past an int's range is not
		// taken: the field gets the previous value back.
		if (s.toString().trim().length() > 0) {
			try {
				activity.issueNumber = Integer
						.parseInt(s.toString().trim());
			} catch (NumberFormatException e) {
				activity.issueCountEdit.setText(String.valueOf(activity.issueNumber));
				return;
			}
			activity.updateBetCount();
		}
	}

	

	@Override
	public final void afterTextChanged(Editable editable) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
}
