package com.zaldetec.very.wallet.veryshop;

import android.view.View;

/**
 * Title right button "删除": asks to confirm deleting the held card.
 */
final class CardDetailBackClickListener implements View.OnClickListener {

	final ShopCardDetailActivity activity;

	CardDetailBackClickListener(ShopCardDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDeleteDialog();
	}

}
