/*
 * Holds the title, number and icon views of one TuanRightAdapter row, looked up once per inflated
 * view.
 */
package com.zaldetec.very.wallet.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class TuanRightViewHolder {
	public TextView title;
	public TextView number;
	public ImageView logo;
	final TuanRightAdapter adapter;
	TuanRightViewHolder(TuanRightAdapter adapter) {
		this.adapter = adapter;
	}
}
