/*
 * Hides CityListActivity's overlay text when run. The package-visible constructor with the byte
 * argument only forwards to the private one.
 */
package com.zaldetec.very.wallet;

import android.view.View;

final class HideOverlayTask implements Runnable {

	@Override
	public final void run() {
		this.activity.overlayText.setVisibility(View.GONE);
	}

	private HideOverlayTask(CityListActivity activity) {
		this.activity = activity;
	}

	HideOverlayTask(CityListActivity activity, byte b) {
		this(activity);
	}

	final CityListActivity activity;
}
