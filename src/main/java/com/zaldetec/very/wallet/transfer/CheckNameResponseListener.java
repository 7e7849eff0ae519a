/*
 * A response callback for the name check screen with an empty body, so any response or request
 * code passed to it has no effect.
 */
package com.zaldetec.very.wallet.transfer;

import com.zaldetec.very.wallet.http.ResponseCallback;

final class CheckNameResponseListener implements ResponseCallback {
	
	CheckNameResponseListener(CheckNameActivity checknameactivity) {
		activity = checknameactivity;
	}
	
	@Override
	public final void onResponse(String response, int requestCode) {
		
	}
	
	final CheckNameActivity activity;
}
