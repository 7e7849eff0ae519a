/*
 * Caches the title and price TextViews of one recharge row, reached through its tag.
 */
package com.zaldetec.very.wallet.adapter;

import android.widget.TextView;

final class RechargeViewHolder {
	
	public TextView title;
	public TextView logo;
	public TextView number;
	final RechargeAdapter adapter;
	
	RechargeViewHolder(RechargeAdapter adapter){
		this.adapter=adapter;
	}
}
