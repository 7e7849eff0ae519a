/*
 * Caches one city row's header and name TextViews, kept as the row's tag.
 */
package com.zaldetec.very.wallet.veryshop;

import android.widget.TextView;

final class CityListViewHolder {

	final CityListAdapter adapter;

	TextView alphaView;
	TextView nameView;

	CityListViewHolder(CityListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
