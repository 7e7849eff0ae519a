/*
 * Scrolls the city list to the first city of the pressed index letter, then briefly shows that
 * letter in an overlay.
 */
package com.zaldetec.very.wallet.veryshop;

import android.view.View;

import com.zaldetec.very.wallet.view.OnResultListener;

/**
 * 按下字母 得到对应的城市
 *
 */
final class LetterIndexListener implements OnResultListener {

	final ShopCityListActivity activity;

	LetterIndexListener(ShopCityListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResult(String s) {
		// Letters with no entry in indexMap are ignored.
		if (activity.indexMap.get(s) != null) {
			int pos = (Integer) activity.indexMap.get(s);

			activity.cityList.setSelection(pos);
			activity.overlayText.setText(activity.sections[pos]);
			activity.overlayText.setVisibility(View.VISIBLE);
			// Removing the pending hide first restarts the 1500 ms timer, so quick presses keep
			// the overlay visible.
			activity.handler.removeCallbacks(activity.hideHintRunnable);
			activity.handler.postDelayed(activity.hideHintRunnable, 1500);
		}
	}

}
