package com.zaldetec.very.wallet.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches one row's layout and name view in its tag, so a recycled row skips findViewById.
 */
final class BankProvinceAdapterViewHolder {
	public LinearLayout	layout;
	public TextView		item;
	final BankProvinceAdapter		adapter;
	
	BankProvinceAdapterViewHolder( BankProvinceAdapter adapter ) {
		this.adapter=adapter;
	}
}
