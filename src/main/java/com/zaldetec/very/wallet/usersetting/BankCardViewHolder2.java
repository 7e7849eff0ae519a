/*
 * Holds the child views of one card row, so BankCardListAdapter can refill a recycled row without
 * calling findViewById again.
 */
package com.zaldetec.very.wallet.usersetting;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class BankCardViewHolder2 {
	final BankCardListAdapter	adapter;
	ImageView					logoView;
	TextView					bankNameView;
	TextView					cardNumberView;
	TextView					cardTypeView;
	RelativeLayout				moneyLimitLayout;
	TextView					moneyLimitText;
	ImageView					quickPayIcon;

	BankCardViewHolder2(BankCardListAdapter adapter) {
		this.adapter = adapter;
	}
}
