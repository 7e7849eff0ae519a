/*
 * Forwards a click to an OnIndexClickListener with the fixed index given at construction, so one
 * listener can serve every grid item.
 */
package com.zaldetec.very.wallet.view;

import android.view.View;

final class GridItemClickListener implements View.OnClickListener{
	final MainGridLayout layout;
	private final OnIndexClickListener listener;
	private final int index;
	GridItemClickListener(MainGridLayout layout, OnIndexClickListener listener, int index) {
		this.layout = layout;
		this.listener = listener;
		this.index = index;
	}
	
	@Override
	public void onClick(View v) {
		listener.onIndexClick(index);
	}
}
