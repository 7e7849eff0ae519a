/*
 * Holds the five views of one pay-type row, found once when the row is inflated. The adapter can
 * then rebind a recycled row through its tag without looking the views up again.
 */
package com.zaldetec.very.wallet.sdk;

import android.widget.ImageView;
import android.widget.TextView;

class CardItemViewHolder {
	final PayTypeListAdapter adapter;

	TextView nameView;
	TextView numView;
	ImageView addIcon;
	ImageView quickPayIcon;
	TextView typeView;

	private CardItemViewHolder(PayTypeListAdapter payTypeListAdapter) {
		adapter = payTypeListAdapter;
	}

	CardItemViewHolder(PayTypeListAdapter payTypeListAdapter, byte marker) {
		this(payTypeListAdapter);
	}
}
