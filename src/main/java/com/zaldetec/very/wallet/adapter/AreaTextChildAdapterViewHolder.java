package com.zaldetec.very.wallet.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the layout, text and image views of one row so getView can rebind a recycled row without
 * looking them up again.
 */
final class AreaTextChildAdapterViewHolder {
	public LinearLayout	layout;
	public TextView		item;
	public ImageView image;
	final AreaTextChildAdapter		adapter;
	
	AreaTextChildAdapterViewHolder( AreaTextChildAdapter adapter ) {
		this.adapter=adapter;
	}
}
