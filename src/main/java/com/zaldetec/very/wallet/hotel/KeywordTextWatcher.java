/*
 * A TextWatcher for HotelKeywordActivity whose before and after callbacks are empty; onTextChanged
 * converts the changed text to a String.
 */
package com.zaldetec.very.wallet.hotel;

import android.text.Editable;
import android.text.TextWatcher;

final class KeywordTextWatcher implements TextWatcher {

	final HotelKeywordActivity activity;
	
	KeywordTextWatcher(HotelKeywordActivity activity){
		this.activity = activity;
	}
	
	public final void afterTextChanged(Editable s) {
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		String input = s.toString();
	}

}
