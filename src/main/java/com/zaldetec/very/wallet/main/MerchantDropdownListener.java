/*
 * Clicking the merchant tab turns its arrow icon upward and tints its text, then opens a
 * CardSortPopupWindow built for the fragment, anchored under its tab layout with no offset, and
 * gives it a dismiss listener that receives this listener.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.R;

/**
 * 点击后展开下拉选择窗口
 */
final class MerchantDropdownListener implements View.OnClickListener {

	final MerchantFragment merchant;

	MerchantDropdownListener(MerchantFragment merchantFragment) {
		merchant = merchantFragment;
	}

	@Override
	public final void onClick(View v) {
		merchant.businessIcon.setImageResource(R.drawable.item_group_arrow_up);
		merchant.businessTextView.setTextColor(merchant.getResources().getColor(R.color.baseyellow));
		CardSortPopupWindow businessDropdown = new CardSortPopupWindow(merchant, merchant.context);
		businessDropdown.showAsDropDown(merchant.tabLayout, 0, 0);
		businessDropdown.setOnDismissListener(new SortDismissListener(this));
	}
}
