/*
 * Opens ShopIntroduceActivity with activity.cardInfo as the cardInfo extra; cardInfo is set when
 * CardDetailHandler handles what 3, and putExtra needs it Serializable or Parcelable.
 */
package com.zaldetec.very.wallet.veryshop;

import android.content.Intent;
import android.view.View;

final class OpenShopIntroduceClickListener implements View.OnClickListener {

	final ShopCardDetailActivity activity;

	OpenShopIntroduceClickListener(ShopCardDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ShopIntroduceActivity.class);
		intent.putExtra("cardInfo", activity.cardInfo);
		activity.startActivity(intent);
	}

}
