/*
 * Gives RechargeCenterActivity views a click handler with no action, so setting it makes them
 * clickable but inert.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.View;

/**
 * 空操作
 */
final class RechargeCenterNoopClickListener implements View.OnClickListener {
	final RechargeCenterActivity activity;

	RechargeCenterNoopClickListener(RechargeCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
	}
}
