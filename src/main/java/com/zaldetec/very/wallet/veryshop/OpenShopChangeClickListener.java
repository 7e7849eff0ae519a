/*
 * Opens ShopChangeActivity with the current cardId as card_id and request code 401;
 * ShopChangeHandler closes it with result 104 and the chosen shop under ShopInfo.
 */
package com.zaldetec.very.wallet.veryshop;

import android.content.Intent;
import android.view.View;

final class OpenShopChangeClickListener implements View.OnClickListener {

	final ShopCardDetailActivity activity;

	OpenShopChangeClickListener(ShopCardDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ShopChangeActivity.class);
		intent.putExtra("card_id", activity.cardId);
		activity.startActivityForResult(intent, 401);
	}

}
