/*
 * Click handler for the confirm button of the cancel-payment prompt: it broadcasts the
 * cancellation through SdkUtils, dismisses the dialog, then finishes the activity that showed it.
 */
package com.zaldetec.very.wallet.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

final class DialogConfirmListener implements View.OnClickListener {
	
	private final AlertDialog dialog;
	private final Activity activity;
	
	DialogConfirmListener(Activity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		SdkUtils.sendCancelBroadcast(activity);
		dialog.dismiss();
		activity.finish();
	}
	
}
