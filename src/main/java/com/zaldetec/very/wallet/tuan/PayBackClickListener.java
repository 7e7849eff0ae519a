/*
 * Closes TuanPayActivity when the back view is clicked, skipping any page history in its web view.
 */
package com.zaldetec.very.wallet.tuan;

import android.view.View;

final class PayBackClickListener implements View.OnClickListener {
	
	final TuanPayActivity activity;
	
	PayBackClickListener(TuanPayActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
	
}
