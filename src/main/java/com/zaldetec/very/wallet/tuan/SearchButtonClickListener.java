/*
 * Saves the typed keyword to search history, returns it to the caller with result code 9998, then
 * closes the search screen.
 */
package com.zaldetec.very.wallet.tuan;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.util.PennyPrefs;

final class SearchButtonClickListener implements View.OnClickListener {
	
	final SearchActivity activity;
	
	SearchButtonClickListener(SearchActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		//history
		SearchActivity activity1 = this.activity;
		String keywords = this.activity.keywordInput.getText().toString().trim();
		if (keywords != null && !keywords.equals("")) {
			String savedKeywords = PennyPrefs.getString(this.activity.currentActivity, "search_keywords", "");
			// The first keyword is stored alone, and later ones are appended after &. So saved a
			// plus b becomes a&b, and a repeated keyword is stored again.
			if (savedKeywords.equals("")) {
				PennyPrefs.putString(this.activity.currentActivity, "search_keywords", keywords);
			} else {
				PennyPrefs.putString(this.activity.currentActivity, "search_keywords", savedKeywords + "&" + keywords);
			}
		}
		
		// The result is sent even when the trimmed input is empty, although nothing is saved in
		// that case.
		String keyword = this.activity.keywordInput.getText().toString().trim();
		Intent intent = new Intent();
		intent.putExtra("keyword", keyword);
		this.activity.setResult(9998, intent);
		this.activity.finish();
	}
	
}
