/*
 * Watches the issue-count field. Each non-blank change is parsed into issueCount, and a zero is
 * raised to 1. zhuihaoLayout is shown only for counts above 1, and updateBetCount is called last.
 */
package com.zaldetec.very.wallet.lottery;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class MultipleCountWatcher implements TextWatcher {
	
	final LotteryBuyListActivity activity;
	
	MultipleCountWatcher(LotteryBuyListActivity activity) {
		this.activity = activity;
	}
	
	@Override  
	public void beforeTextChanged(CharSequence s, int start, int count,  
			int after) {
	}

	@Override  
	public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		// Blank text is skipped, so the previous issueCount stays in effect.
		if(s.toString().trim().length() > 0) {
			// A number past an int's range is not taken: the field gets the previous count back.
			try {
				activity.issueCount = Integer.parseInt(s.toString().trim());
			} catch (NumberFormatException e) {
				activity.issueEdit.setText(String.valueOf(activity.issueCount));
				return;
			}

			// Zero is rewritten to 1 both in the field and in issueCount, and counts of 0 and 1
			// hide the layout. A negative count matches none of the branches and leaves the
			// layout's visibility unchanged.
			if(activity.issueCount == 0) {
				activity.issueEdit.setText("1");
				activity.issueCount = 1;
				activity.zhuihaoLayout.setVisibility(View.GONE);
			}else if (activity.issueCount == 1) {
				activity.zhuihaoLayout.setVisibility(View.GONE);
			}else if (activity.issueCount > 1) {
				activity.zhuihaoLayout.setVisibility(View.VISIBLE);
			}
			
			activity.updateBetCount();
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}
}
