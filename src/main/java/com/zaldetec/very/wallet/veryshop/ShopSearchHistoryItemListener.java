/*
 * Handles taps in the search history list: each row but the last reruns a saved keyword, and the
 * last row clears all history.
 */
package com.zaldetec.very.wallet.veryshop;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.MyApplication;

final class ShopSearchHistoryItemListener implements AdapterView.OnItemClickListener {

	final ShopSearchActivity activity;

	ShopSearchHistoryItemListener(ShopSearchActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		// For a keyword row, the keyword moves to the front of the shared history and the flag
		// marks the history as changed, then the result screen opens.
		if (pos != ShopSearchActivity.historyList.size() - 1) {
			this.activity.keyword = (String) MyApplication.searchHistory.get(pos);
			MyApplication.searchHistory.remove(this.activity.keyword);
			MyApplication.searchHistory.add(0, this.activity.keyword);
			MyApplication.searchHistoryUpdated = true;
			ShopSearchResultActivity.start(ShopSearchActivity.currentActivity, this.activity.keyword, this.activity.cityId);
			this.activity.finish();
			return;
		}
		// Both history lists are emptied and the adapter refreshed before the labels swap to the
		// no-history text; with four rows, tapping position 3 lands here.
		MyApplication.searchHistory.clear();
		ShopSearchActivity.historyList.clear();
		this.activity.historyAdapter.notifyDataSetChanged();
		this.activity.historyTv.setVisibility(View.GONE);
		this.activity.divider.setVisibility(View.GONE);
		this.activity.noHistoryTv.setVisibility(View.VISIBLE);
	}
}
