package com.zaldetec.very.wallet.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the nine views of one activity_bill_item row, looked up once at inflation and stored in
 * the row tag. BillAdapter rebinds all of them on each getView, including the month header
 * container.
 */
final class BillAdapterViewHolder {
	
	public TextView item_month;
	public TextView item_year;
	public LinearLayout item_month_linear;
	public TextView item_trade_name;
	public TextView item_detail;
	public TextView item_done;
	public ImageView item_icon;
	public TextView item_money;
	public TextView item_time;
	final BillAdapter		adapter;
	
	BillAdapterViewHolder( BillAdapter adapter ) {
		this.adapter=adapter;
	}
}
