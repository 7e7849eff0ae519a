/*
 * Hides the letter overlay; LetterIndexListener posts it 1500 ms after each press and removes any
 * earlier pending copy.
 */
package com.zaldetec.very.wallet.veryshop;

import android.view.View;

/**
 * 隐藏提示文字
 *
 */
final class HideHintRunnable implements Runnable {

	final ShopCityListActivity activity;

	HideHintRunnable(ShopCityListActivity activity) {
		super();
		this.activity = activity;
	}

	public void run() {
		activity.overlayText.setVisibility(View.GONE);
	}

}
