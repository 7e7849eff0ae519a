/*
 * Caches the title text view and the marker icon of one sort row, looked up once per inflated
 * view.
 */
package com.zaldetec.very.wallet.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class TuanSortViewHolder {
	public TextView title;
	public TextView number;
	public ImageView logo;
	final TuanSortAdapter adapter;
	TuanSortViewHolder(TuanSortAdapter adapter) {
		this.adapter = adapter;
	}
}
