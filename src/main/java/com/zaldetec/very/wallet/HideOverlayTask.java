package com.zaldetec.very.wallet;

final class HideOverlayTask implements Runnable {

	@Override
	public final void run() {
		// 8 is View.GONE.
		this.activity.overlayText.setVisibility(8);
	}

	private HideOverlayTask(CityListActivity activity) {
		this.activity = activity;
	}

	/**
	 * The byte parameter only selects this constructor and is not used.
	 */
	HideOverlayTask(CityListActivity activity, byte b) {
		this(activity);
	}

	final CityListActivity activity;
}
