/*
 * Flips the detail screen's agreement flag on each tap: while unchecked, the OK button is not
 * clickable and its text uses textcolor3, and checking restores a clickable button with white
 * text.
 */
package com.zaldetec.very.wallet.veryshop;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class ShopPayAgreeToggleListener implements View.OnClickListener {

	final ShopPayDetailActivity activity;

	ShopPayAgreeToggleListener(ShopPayDetailActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public final void onClick(View arg0) {
		if (this.activity.agreementChecked) {
			this.activity.xieyiIv.setImageResource(R.drawable.icon_nocheck);
			this.activity.okBtn.setClickable(false);
			this.activity.okBtn.setTextColor(this.activity.getResources().getColor(R.color.textcolor3));
			this.activity.agreementChecked = false;
			// Returning here keeps the check branch below from running and undoing the uncheck.
			return;
		}
		this.activity.xieyiIv.setImageResource(R.drawable.icon_check);
		this.activity.okBtn.setClickable(true);
		this.activity.okBtn.setTextColor(this.activity.getResources().getColor(R.color.white));
		this.activity.agreementChecked = true;
	}
}
