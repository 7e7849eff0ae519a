/*
 * Caches a list row's header and name text views so CityListAdapter.getView can reuse a recycled
 * row without looking the views up again.
 */
package com.zaldetec.very.wallet;

import android.widget.TextView;

final class ViewHolder {

	private ViewHolder(CityListAdapter adapter) {
		this.adapter = adapter;
	}

	ViewHolder(CityListAdapter adapter, byte b) {
		this(adapter);
	}

	TextView alphaView;
	TextView nameView;
	final CityListAdapter adapter;
}
