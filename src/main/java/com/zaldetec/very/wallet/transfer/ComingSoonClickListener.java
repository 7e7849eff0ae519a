/*
 * Shows a "coming soon" toast for a transfer option with no screen behind it.
 */
package com.zaldetec.very.wallet.transfer;

import android.view.View;

final class ComingSoonClickListener implements View.OnClickListener {

	ComingSoonClickListener(TransferActivity transferactivity) {
		activity = transferactivity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.showToast("敬请期待");
	}
	
	final TransferActivity activity;
}
