/*
 * Caches the row layout and its text view for one slide list row, created once per inflated view.
 */
package com.zaldetec.very.wallet.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

final class SlideLvViewHolder {
	public TextView item;
	public LinearLayout layout;
	
	final SlideLvAdapter adapter;
	SlideLvViewHolder(SlideLvAdapter adapter) {
		this.adapter = adapter;
	}
}
