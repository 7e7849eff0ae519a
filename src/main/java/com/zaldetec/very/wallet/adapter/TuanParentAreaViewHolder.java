/*
 * Caches the views of one district row: the layout that takes the highlight, the name and count
 * text views, and the icon that this list hides.
 */
package com.zaldetec.very.wallet.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class TuanParentAreaViewHolder {
	public TextView title;
	public TextView number;
	public ImageView logo;
	public RelativeLayout layout;
	final TuanParentAreaAdapter adapter;
	TuanParentAreaViewHolder(TuanParentAreaAdapter adapter) {
		this.adapter = adapter;
	}
}
