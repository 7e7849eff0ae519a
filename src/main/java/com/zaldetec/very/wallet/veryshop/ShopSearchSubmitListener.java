/*
 * Takes the trimmed keyword, moves it to the front of the shared search history without
 * duplicates, then opens the result screen and finishes this one.
 */
package com.zaldetec.very.wallet.veryshop;

import android.text.TextUtils;
import android.view.View;

import com.zaldetec.very.wallet.MyApplication;

final class ShopSearchSubmitListener implements View.OnClickListener {

	final ShopSearchActivity activity;

	ShopSearchSubmitListener(ShopSearchActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public final void onClick(View arg0) {
		this.activity.keyword = this.activity.keywordEt.getText().toString().trim();
		if (!TextUtils.isEmpty(this.activity.keyword)) {
			// Both branches leave the keyword first: with history [a, b], submitting b removes it
			// and reinserts it, giving [b, a].
			if (MyApplication.searchHistory.size() > 0) {
				if (!MyApplication.searchHistory.contains(this.activity.keyword)) {
					MyApplication.searchHistory.add(0, this.activity.keyword);
				} else {
					MyApplication.searchHistory.remove(this.activity.keyword);
					MyApplication.searchHistory.add(0, this.activity.keyword);
				}
			} else {
				MyApplication.searchHistory.add(this.activity.keyword);
			}
		}
		// An empty keyword skips the history but still sets the flag and starts the result screen.
		MyApplication.searchHistoryUpdated = true;
		ShopSearchResultActivity.start(ShopSearchActivity.currentActivity, this.activity.keyword, this.activity.cityId);
		this.activity.finish();
	}
}
