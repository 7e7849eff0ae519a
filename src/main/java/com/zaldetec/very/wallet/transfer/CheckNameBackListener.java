/*
 * Closes the name check screen on back, without setting a result here.
 */
package com.zaldetec.very.wallet.transfer;

import android.view.View;

final class CheckNameBackListener implements View.OnClickListener {
	
	CheckNameBackListener(CheckNameActivity checknameactivity) {
		activity = checknameactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}

	final CheckNameActivity activity;
}
