/*
 * Jumps the city list to a chosen index letter when cityMap has that letter. It scrolls to the
 * group's first row, shows the group key in overlayText, and schedules activity.scrollListener to
 * run after 1500 ms.
 */
package com.zaldetec.very.wallet;

import android.view.View;

import com.zaldetec.very.wallet.view.OnResultListener;

final class LetterSelectHandler implements OnResultListener {

	@Override
	public final void onResult(String selectedAlpha) {
		// Letters with no group in the current list are ignored, so the list and overlay stay as
		// they were.
		if (this.activity.cityMap.get(selectedAlpha) != null) {
			int titlePos = ((Integer) this.activity.cityMap.get(selectedAlpha)).intValue();
			this.activity.cityList.setSelection(titlePos);
			this.activity.overlayText.setText(this.activity.letters[titlePos]);
			this.activity.overlayText.setVisibility(View.VISIBLE);
			// Removing before posting keeps a single pending run, so rapid letter picks restart
			// the 1500 ms delay instead of stacking.
			this.activity.uiHandler.removeCallbacks(this.activity.scrollListener);
			this.activity.uiHandler.postDelayed(this.activity.scrollListener, 1500L);
		}
	}

	private LetterSelectHandler(CityListActivity activity) {
		this.activity = activity;
	}

	LetterSelectHandler(CityListActivity activity, byte b) {
		this(activity);
	}

	final CityListActivity activity;
}
