/*
 * Handles taps on the history list. The last row clears the history, and any other row returns its
 * keyword with result code 9998 and closes the screen.
 */
package com.zaldetec.very.wallet.tuan;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.util.PennyPrefs;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {
	
	final SearchActivity activity;
	
	SearchItemClickListener(SearchActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		if (position == this.activity.keywords.size() - 1) {
			// Clearing empties both the list and the stored string but keeps the screen open. The
			// clear row itself disappears until onResume rebuilds the list.
			this.activity.keywords.clear();
			this.activity.adapter.notifyDataSetChanged();
			SearchActivity searchactivity = this.activity;
			PennyPrefs.putString(this.activity.currentActivity, "search_keywords", "");
		} else {
			String selected = (String) this.activity.keywords.get(position);
			Intent intent = new Intent();
			intent.putExtra("keyword", selected);
			this.activity.setResult(9998, intent);
			this.activity.finish();
		}
	}
	
}
