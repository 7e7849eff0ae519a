/*
 * A click listener for NewRechargeCenterActivity whose onClick does nothing, so views it is set on
 * take taps without any action.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.View;

final class NewRechargeCenterEmptyClickListener implements View.OnClickListener {
	final NewRechargeCenterActivity activity;

	NewRechargeCenterEmptyClickListener(NewRechargeCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
	}
}
