package com.zaldetec.very.wallet.lottery;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the multiple field. An empty or blank field leaves the previous multiple unchanged.
 */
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
			
		if(s.toString().trim().length() > 0) {
			// Throws NumberFormatException if the input is not numeric or overflows an int.
			activity.multiple = Integer.parseInt(s.toString().trim());
			activity.updateBetCount();
		}
	}  

	@Override
	public void afterTextChanged(Editable s) {
		
	}
}
