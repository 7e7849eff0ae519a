/*
 * Caches a bill row's month and cost TextViews so BillAdapter2 can refill recycled rows without
 * findViewById.
 */
package com.zaldetec.very.wallet.notuse;

import android.widget.TextView;

final class BillViewHolder {
    public TextView monthView;
    public TextView costView;
    
    final BillAdapter2 adapter;
    
    private BillViewHolder(BillAdapter2 adapter) {
    	this.adapter = adapter;
	}

    BillViewHolder(BillAdapter2 adapter, byte b) {
    	this(adapter);
	}
}
