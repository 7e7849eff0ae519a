/*
 * Supplies an AdapterView with one slide_list_item row per list element, each element cast to
 * CharSequence and shown as text. Rows are recycled through an AreaTextAdapterViewHolder kept in
 * the view's tag. setSelectNum marks one position, and the marked row gets a white background
 * while every other row gets main_activity_bg.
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

import java.util.ArrayList;
import java.util.List;

public class AreaTextAdapter extends BaseAdapter 
{
	LayoutInflater inflater;
	/**
	 * Highlighted position. The constructor sets -1, which matches no position because positions
	 * start at 0, so no row is highlighted at first.
	 */
	int select;

	private AreaTextAdapterViewHolder viewHolder;
	private Context mContext;
	List list = new ArrayList();

	
	public AreaTextAdapter (Context mContext,List list) {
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

	
	/**
	 * convertView may be a recycled row, so the code below sets both the text and the background
	 * on every call.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {	

			AreaTextAdapterViewHolder holder=null;
			if( convertView==null ){
				
				holder=new AreaTextAdapterViewHolder(this);
				convertView = inflater.inflate(R.layout.slide_list_item, null);	
				holder.layout=(LinearLayout)convertView.findViewById(R.id.layout);
				holder.item=(TextView)convertView.findViewById(R.id.text);
				convertView.setTag(holder);
				
			}else{
				holder=(AreaTextAdapterViewHolder) convertView.getTag();
			}	


		holder.item.setText((CharSequence) list.get(position));
		if(position == select){
			holder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		}else{
			holder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.main_activity_bg));
		}
		
		return convertView;
	}
	/**
	 * Only stores the index. Rows change the next time getView runs for them.
	 */
	public void setSelectNum(int num){
		this.select = num;
	}

}
