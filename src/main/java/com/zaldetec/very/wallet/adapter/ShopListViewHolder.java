/*
 * Caches the name, address and phone views and the tappable address area of one shop row, found
 * once when the row is inflated.
 */
package com.zaldetec.very.wallet.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

final class ShopListViewHolder {
	
	public RelativeLayout address_rl;
	public TextView name_tv;
	public TextView address_tv;
	public TextView tel_tv;
	final ShopListAdapter adapter;
	
	ShopListViewHolder(ShopListAdapter adapter){
		this.adapter=adapter;
	}
}
