package com.zaldetec.very.wallet.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches a row's layout and name TextView in the row tag, so recycled rows skip findViewById.
 */
final class BankCityAdapterViewHolder {
	public LinearLayout	layout;
	public TextView		item;
	final BankCityAdapter		adapter;
	
	BankCityAdapterViewHolder( BankCityAdapter adapter ) {
		this.adapter=adapter;
	}
}
