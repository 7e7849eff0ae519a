/*
 * An empty click handler for NewRechargeCenterActivity views: setting it makes a view clickable
 * while a tap triggers nothing.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.View;

final class NewRechargeCenterNoopClickListener implements View.OnClickListener {
	final NewRechargeCenterActivity activity;

	NewRechargeCenterNoopClickListener(NewRechargeCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
	}
}
