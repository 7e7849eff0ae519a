/*
 * Caches the views of one TuanAdapter row: the layout that takes the selection background, plus
 * the title, number and icon.
 */
package com.zaldetec.very.wallet.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class TuanViewHolder {
	public TextView title;
	public TextView number;
	public ImageView logo;
	public RelativeLayout layout;
	final TuanAdapter adapter;
	TuanViewHolder(TuanAdapter adapter) {
		this.adapter = adapter;
	}
}
