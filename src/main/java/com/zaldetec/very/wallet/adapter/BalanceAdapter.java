/*
 * Turns a list of BalanceInfo records into activity_balance_item rows. getView reuses rows through
 * a BalanceAdapterViewHolder kept in the view tag. It fills each row with year, month, change
 * type, a year-month-day date, the old amount and the signed amount of change. The record's
 * inc_or_dec value picks both the sign and the amount's color. The viewHolder and sign fields are
 * scratch state that each getView call overwrites before reading.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.BalanceInfo;

import java.util.ArrayList;
import java.util.List;

public class BalanceAdapter extends BaseAdapter 
{
	LayoutInflater inflater;

	private BalanceAdapterViewHolder viewHolder;

	private Context mContext;
	private List data = new ArrayList();
	/**
	 * Written on every getView before it is read, so no value carries over from one row to the
	 * next.
	 */
	String sign ;
	// 构造器	
	public BalanceAdapter (Context mContext,List data) {
		this.mContext = mContext;
		this.data = data;
		inflater = LayoutInflater.from(mContext);
	}
			
	public int getCount() {		
		return data.size();
	}

	
	public Object getItem(int position) {					
		return data.get(position);
	}

	
	public long getItemId(int position) {
		return position;
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {	

			// A new row is inflated only when no recycled view is offered. Otherwise the holder
			// comes back from the tag set here.
			if( convertView==null ){
				viewHolder=new BalanceAdapterViewHolder(this);
				convertView = inflater.inflate(R.layout.activity_balance_item, null);	
				viewHolder.item_month=(TextView)convertView.findViewById(R.id.item_month);
				viewHolder.item_year=(TextView)convertView.findViewById(R.id.item_year);
				viewHolder.item_month_linear=(LinearLayout)convertView.findViewById(R.id.item_month_linear);
				viewHolder.item_name=(TextView)convertView.findViewById(R.id.item_name);
				viewHolder.item_old=(TextView)convertView.findViewById(R.id.item_old);
				viewHolder.item_money=(TextView)convertView.findViewById(R.id.item_moneys);
				viewHolder.item_time=(TextView)convertView.findViewById(R.id.item_time);
				convertView.setTag(viewHolder);
				
			}else{
				viewHolder=(BalanceAdapterViewHolder) convertView.getTag();
			}	
			// Whichever branch runs, item_month_linear ends up GONE. The comparison with position
			// - 1 is reached only when position is at least 1, so index 0 never reads a previous
			// record.
			int month = ((BalanceInfo)data.get(position)).getMonth();
			if (position == 0){
				viewHolder.item_month_linear.setVisibility(View.GONE);
			}else if(  ( ((BalanceInfo)data.get(position)).getMonth()) == ( ((BalanceInfo)data.get(position - 1)).getMonth() )   
					&&( ((BalanceInfo)data.get(position)).getYear() == ((BalanceInfo)data.get(position -1)).getYear())) {
				viewHolder.item_month_linear.setVisibility(View.GONE);
			}else{

				viewHolder.item_month_linear.setVisibility(View.GONE);
			}
			viewHolder.item_year.setText(((BalanceInfo)data.get(position)).getYear()+"");
			viewHolder.item_month.setText(((BalanceInfo)data.get(position)).getMonth()+"");
			// A change type holding the literal text "null", as opposed to a Java null, is
			// replaced by the fixed label 余额变动.
			if(((BalanceInfo)data.get(position)).getChange_type().equals("null")){
				viewHolder.item_name.setText("余额变动");
			}else{
				viewHolder.item_name.setText(((BalanceInfo)data.get(position)).getChange_type());
			}
			
			// No zero padding is added, so month 3 and day 5 show as 3-5 after the year and a
			// dash.
			viewHolder.item_time.setText(((BalanceInfo)data.get(position)).getYear()+
					"-"+((BalanceInfo)data.get(position)).getMonth()+"-"+
					((BalanceInfo)data.get(position)).getDay());
			viewHolder.item_old.setText(((BalanceInfo)data.get(position)).getAmount_old());
			// Only the exact text "+" counts as an increase and turns the amount red. Any other
			// value is shown with "-" in black.
			if(((BalanceInfo)data.get(position)).getInc_or_dec().equals("+")){
				sign="+";
				viewHolder.item_money.setTextColor(Color.RED);
			}else{
				sign="-";
				viewHolder.item_money.setTextColor(Color.BLACK);
			}
			// Example: a change of 20 with "+" displays as +20.
			viewHolder.item_money.setText(sign+((BalanceInfo)data.get(position)).getAmount_change());
		return convertView;
	}

}
