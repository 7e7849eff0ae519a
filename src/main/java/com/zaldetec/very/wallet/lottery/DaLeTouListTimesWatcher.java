package com.zaldetec.very.wallet.lottery;

import android.text.Editable;
import android.text.TextWatcher;

final class DaLeTouListTimesWatcher implements TextWatcher{
	final DaLeTouListActivity activity;
	DaLeTouListTimesWatcher(DaLeTouListActivity activity){this.activity = activity;}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Empty input keeps the previous amount. A number past an int's range is not taken: the
		// field gets the previous amount back.
		if (s.toString().trim().length() > 0) {
			try {
				activity.betAmount = Integer
						.parseInt(s.toString().trim());
			} catch (NumberFormatException e) {
				activity.multipleEdit.setText(String.valueOf(activity.betAmount));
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
