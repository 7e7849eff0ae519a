/*
 * Hides the activity's letter overlay when run. As a Runnable it can be posted with a delay and
 * removed again before it runs.
 */
package com.zaldetec.very.wallet.transfer;

import android.view.View;

final class HideLetterOverlayTask implements Runnable {

	final ContactsActivity activity;

	HideLetterOverlayTask(ContactsActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.overlayView.setVisibility(View.GONE);
	}
}
