/*
 * Holds the views of one deal row: the logo image and the six text fields for title, description,
 * distance, both prices and purchase count.
 */
package com.zaldetec.very.wallet.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class TuanListViewHolder {
	public TextView title;
	public TextView desc;
	public TextView distance;
	public TextView price;
	public TextView oldprice;
	public TextView total;
	
	public ImageView logo;
	
	final TuanListAdapter adapter;

	TuanListViewHolder(TuanListAdapter adapter) {
		this.adapter = adapter;
	}
}
