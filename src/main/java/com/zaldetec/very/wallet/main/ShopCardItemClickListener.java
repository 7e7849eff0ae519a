/*
 * Opens the shop card detail screen for a tapped card in the all-cards list, passing type 1, the
 * zero-based index and the card's id.
 */
package com.zaldetec.very.wallet.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.ShopCardInfo;
import com.zaldetec.very.wallet.veryshop.ShopCardDetailActivity;

final class ShopCardItemClickListener implements AdapterView.OnItemClickListener {
	final YouHuiCardActivity activity;

	ShopCardItemClickListener(YouHuiCardActivity youHuiCardActivity) {
		this.activity = youHuiCardActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, ShopCardDetailActivity.class);
		intent.putExtra("type", 1);
		intent.putExtra("index", position - 1);
		intent.putExtra("card_id", ((ShopCardInfo) activity.vipCards.get(position - 1)).card_id);
		// Started through the parent activity with request code 600, so the result is delivered to
		// the parent's onActivityResult and not to this activity.
		activity.getParent().startActivityForResult(intent, 600);
	}
}
