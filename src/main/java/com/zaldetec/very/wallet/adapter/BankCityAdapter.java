/*
 * Shows BankCity elements by their name field in slide_list_item rows, with one highlighted row.
 * Rows are recycled through a BankCityAdapterViewHolder in the view tag. setSelectNum stores the
 * highlighted position, and on the next getView that row gets a white background while the others
 * get main_activity_bg. Each element must be a BankCity or the cast in getView throws
 * ClassCastException.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.BankCity;

import java.util.ArrayList;
import java.util.List;

public class BankCityAdapter extends BaseAdapter 
{
	LayoutInflater inflater;
	/**
	 * Stays -1 until setSelectNum is called, so no position matches and no row is highlighted.
	 */
	int select;

	private BankCityAdapterViewHolder viewHolder;
	private Context mContext;
	List list = new ArrayList();
	
	// 构造器	
	public BankCityAdapter (Context mContext,List list) {
		this.mContext = mContext;
		this.list = list;
		inflater = LayoutInflater.from(mContext);
		select = -1;
	}
			
	public int getCount() {		
		return list.size();
	}

	
	public Object getItem(int position) {					
		return list.get(position);
	}

	
	public long getItemId(int position) {
		return position;
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {	

			BankCityAdapterViewHolder holder=null;
			if( convertView==null ){
				
				holder=new BankCityAdapterViewHolder(this);
				convertView = inflater.inflate(R.layout.slide_list_item, null);	
				holder.layout=(LinearLayout)convertView.findViewById(R.id.layout);
				holder.item=(TextView)convertView.findViewById(R.id.text);
				convertView.setTag(holder);
				
			}else{
				holder=(BankCityAdapterViewHolder) convertView.getTag();
			}	


		holder.item.setText(((BankCity) list.get(position)).name);
		// The background is set in both branches because a recycled row may have been the
		// highlighted one.
		if(position == select){
			holder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		}else{
			holder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.main_activity_bg));
		}
		
		return convertView;
	}
	public void setSelectNum(int num){
		this.select = num;
	}

}
