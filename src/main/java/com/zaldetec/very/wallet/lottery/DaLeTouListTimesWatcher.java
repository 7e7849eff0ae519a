package com.zaldetec.very.wallet.lottery;

import android.text.Editable;
import android.text.TextWatcher;

final class DaLeTouListTimesWatcher implements TextWatcher{
	final DaLeTouListActivity activity;
	DaLeTouListTimesWatcher(DaLeTouListActivity activity){this.activity = activity;}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		// Empty input keeps the previous amount. Input that is not numeric makes parseInt throw.
		if (s.toString().trim().length() > 0) {
			activity.betAmount = Integer
					.parseInt(s.toString().trim());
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
