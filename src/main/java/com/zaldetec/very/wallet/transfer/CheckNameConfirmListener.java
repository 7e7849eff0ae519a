/*
 * Confirms the payee on the name check screen by asking the user for the first character of the
 * name.
 */
package com.zaldetec.very.wallet.transfer;

import android.content.Intent;
import android.view.View;

final class CheckNameConfirmListener implements View.OnClickListener {
	
	CheckNameConfirmListener(CheckNameActivity checknameactivity) {
		activity = checknameactivity;
	}
	
	@Override
	public final void onClick(View view) {
		// TransferToAccountHandler shows the name as "*" followed by all but the first character.
		// The typed text must match that hidden first character exactly, after trimming.
		if (activity.editText.getText().toString().trim().equals(activity.name.substring(0, 1))) {
			Intent intent = new Intent();
			intent.putExtra("result", 1);
			activity.setResult(103, intent);
			activity.finish();
		} else {
			activity.showToast("校验错误，请确认账户");
		}
	}
	
	final CheckNameActivity activity;
}
