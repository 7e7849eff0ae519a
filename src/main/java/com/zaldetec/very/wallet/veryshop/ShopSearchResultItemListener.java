/*
 * Opens the card detail screen for a tapped result, passing type 1, the card's list index and its
 * card id, and expects a result under request code 600.
 */
package com.zaldetec.very.wallet.veryshop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.ShopCardInfo;

final class ShopSearchResultItemListener implements AdapterView.OnItemClickListener {

	final ShopSearchResultActivity activity;

	ShopSearchResultItemListener(ShopSearchResultActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3) {
		Intent intent = new Intent(ShopSearchResultActivity.currentActivity, ShopCardDetailActivity.class);
		intent.putExtra("type", 1);
		// The list view's position runs one ahead of vipCardList, so position 1 maps to index 0.
		intent.putExtra("index", pos - 1);
		intent.putExtra("card_id", ((ShopCardInfo) this.activity.vipCardList.get(pos - 1)).card_id);
		this.activity.startActivityForResult(intent, 600);
	}
}
