/*
 * Returns the tapped suggestion as the keyword result, using the same extras as the confirm
 * button: an empty id, the suggestion text and type "keyword". The activity then finishes.
 */
package com.zaldetec.very.wallet.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class KeywordItemClickListener implements AdapterView.OnItemClickListener {

	final HotelKeywordActivity activity;
	
	KeywordItemClickListener(HotelKeywordActivity activity){
		this.activity = activity;
	}
	
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.putExtra("id", "");
		// position indexes suggestions directly, so the list must show suggestions in the same
		// order.
		intent.putExtra("text", (String) this.activity.suggestions.get(position));
		intent.putExtra("type", "keyword");
		this.activity.setResult(HotelKeywordActivity.requestCode, intent);
		this.activity.finish();
	}

}
