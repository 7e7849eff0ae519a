/*
 * Holds the text view of one history row so recycled rows skip repeated lookups.
 */
package com.zaldetec.very.wallet.adapter;

import android.widget.TextView;

final class ShopSearchHistoryViewHolder {
	public TextView title;
	public TextView number;
	final ShopSearchHistoryAdapter adapter;
	ShopSearchHistoryViewHolder(ShopSearchHistoryAdapter adapter) {
		this.adapter = adapter;
	}
}
