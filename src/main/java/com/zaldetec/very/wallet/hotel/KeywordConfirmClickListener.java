/*
 * Returns the typed keyword to the caller. The trimmed autoText, if non-empty, is sent back with
 * an empty id and type "keyword", and the activity finishes; blank input does nothing.
 */
package com.zaldetec.very.wallet.hotel;

import android.content.Intent;
import android.view.View;

final class KeywordConfirmClickListener implements View.OnClickListener {

	final HotelKeywordActivity activity;

	KeywordConfirmClickListener(HotelKeywordActivity activity){
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		String value = this.activity.autoText.getText().toString().trim();
		if (!value.equals("")) {
			Intent intent = new Intent();
			intent.putExtra("id", "");
			intent.putExtra("text", value);
			intent.putExtra("type", "keyword");
			// The static requestCode is passed as the result code of setResult.
			this.activity.setResult(HotelKeywordActivity.requestCode, intent);
			this.activity.finish();
		}
	}

}
