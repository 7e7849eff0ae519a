/*
 * Hides the friends screen's letter overlay when run. GONE also frees the space it took in the
 * layout.
 */
package com.zaldetec.very.wallet.transfer;

import android.view.View;

final class FriendsHideRunnable implements Runnable {
	
	private FriendsHideRunnable(FriendsActivity friendsactivity) {
		activity = friendsactivity;
	}

	/**
	 * Delegates to the private constructor.
	 */
	FriendsHideRunnable(FriendsActivity friendsactivity, byte byte0) {
		this(friendsactivity);
	}
	
	@Override
	public final void run() {
		activity.letterOverlay.setVisibility(View.GONE);
	}
	
	final FriendsActivity activity;

}
