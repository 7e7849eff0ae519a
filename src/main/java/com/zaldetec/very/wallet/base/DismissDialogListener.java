/*
 * Cancel handler for the no-network dialog; it dismisses whatever networkDialog the BaseActivity
 * holds at click time.
 */
package com.zaldetec.very.wallet.base;

import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
	final BaseActivity activity;

	DismissDialogListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View paramView) {
		this.activity.networkDialog.dismiss();
	}
}
