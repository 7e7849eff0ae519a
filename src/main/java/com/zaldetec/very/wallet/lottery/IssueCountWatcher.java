/*
 * Watches the text of the multiple field. Each non-blank change is parsed into activity.multiple,
 * and updateBetCount is called after that.
 */
package com.zaldetec.very.wallet.lottery;

import android.text.Editable;
import android.text.TextWatcher;

final class IssueCountWatcher implements TextWatcher  {
	
	final LotteryBuyListActivity activity;
	
	IssueCountWatcher(LotteryBuyListActivity activity) {
		this.activity = activity;
	}

	@Override  
	public void beforeTextChanged(CharSequence s, int start, int count,  
			int after) {
	}

	@Override  
	public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		// Blank or whitespace-only text is skipped, so clearing the field keeps the last multiple.
		if(s.toString().trim().length() > 0) {
			// A number past an int's range is not taken: the field gets the previous multiple back.
			try {
				activity.multiple = Integer.parseInt(s.toString().trim());
			} catch (NumberFormatException e) {
				activity.multipleEdit.setText(String.valueOf(activity.multiple));
				return;
			}
			activity.updateBetCount();
		}
	}  

	@Override
	public void afterTextChanged(Editable s) {
		
	}
}
