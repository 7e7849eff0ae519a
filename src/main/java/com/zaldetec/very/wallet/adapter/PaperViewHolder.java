/*
 * Holds the text view of one Paper row, kept as that row's tag.
 */
package com.zaldetec.very.wallet.adapter;

import android.widget.TextView;

final class PaperViewHolder {
	
	public TextView item;
	final PaperAdapter adapter;
	
	PaperViewHolder(PaperAdapter adapter){
		this.adapter=adapter;
	}
}
