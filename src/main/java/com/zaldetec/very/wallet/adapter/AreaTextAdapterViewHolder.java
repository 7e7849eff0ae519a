package com.zaldetec.very.wallet.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches a row's layout and text views in the row tag, so a recycled row skips findViewById.
 */
final class AreaTextAdapterViewHolder {
	public LinearLayout	layout;
	public TextView		item;
	final AreaTextAdapter		adapter;
	
	AreaTextAdapterViewHolder( AreaTextAdapter adapter ) {
		this.adapter=adapter;
	}
}
