package com.zaldetec.very.wallet.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of one activity_balance_item row, looked up once when the row is inflated and
 * read back from its tag when recycled, together with the owning adapter.
 */
final class BalanceAdapterViewHolder {
	
	public TextView item_month;
	public TextView item_year;
	public LinearLayout item_month_linear;
	public TextView item_name;
	public TextView item_old;
	public TextView item_money;
	public TextView item_time;
	public TextView item_done;
	final BalanceAdapter		adapter;
	
	BalanceAdapterViewHolder( BalanceAdapter adapter ) {
		this.adapter=adapter;
	}
}
