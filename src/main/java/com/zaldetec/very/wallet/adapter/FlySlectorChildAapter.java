/*
 * Draws the options of one filter group from ChildItem rows, showing a header above each row whose
 * groupName differs from the previous row's, when showtitle is on. While drawing, a header below
 * row 0 stores its position in MyApplication.arrivalAirportStartIndex. That splits group 1 into
 * two sections with separate ticked rows under keys "10" and "11". Other groups tick the row
 * stored under their own number as key, or row 0 when nothing is stored.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.ChildItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the options of one filter group, ticking the option whose index is stored in
 * MyApplication.flightFilterSelections under the group number as a string key.
 */
public class FlySlectorChildAapter extends BaseAdapter {
	private Context mContext;
	private ViewHolder viewHolder;
	LayoutInflater inflater;
	List list = new ArrayList();
	int select = 0;
	boolean showtitle = false;
	int group;

	public FlySlectorChildAapter(Context mContext, List list, boolean showtitle, int group) {
		this.mContext = mContext;
		this.list = list;
		this.showtitle = showtitle;
		inflater = LayoutInflater.from(mContext);
		select = 0;
		this.group = group;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.fly_selectlist_adapter, null);
			holder.item = (TextView) convertView.findViewById(R.id.text);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Seeded with a single space so that row 0 normally differs from its "previous" row and
		// gets a header.
		String group1 = " ";
		String group2 = ((ChildItem) list.get(position)).groupName;
		if (position - 1 >= 0) {
			group1 = ((ChildItem) list.get(position - 1)).groupName;
		}
		if (!(group1.equals(group2)) && showtitle) {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(((ChildItem) list.get(position)).groupName);
			// Only headers below row 0 move the split. For example, three departure airports
			// followed by arrival airports put the second header at 3, so rows 0 to 2 belong to
			// key "10" and rows from 3 on to key "11". The value is written only when that header
			// row is drawn.
			if(position!=0){
			MyApplication.arrivalAirportStartIndex = position;
			}
		} else {
			holder.title.setVisibility(View.GONE);
		}
		
		// Group 1 keeps two selections: key "10" for rows before arrivalAirportStartIndex and key "11" for rows from
		// arrivalAirportStartIndex on, each defaulting to the first row of its section.
		if (this.group == 1) {
			// A stored "10" is compared to the position alone, so the matching row is ticked;
			// other rows above the split are shown without a tick.
			if (MyApplication.flightFilterSelections.get("10") != null) {
				if (((Integer) MyApplication.flightFilterSelections.get("10")).intValue() == position) {
					holder.item.setText(((ChildItem) list.get(position)).showValue);
					holder.image.setVisibility(View.VISIBLE);
				} else if(position<MyApplication.arrivalAirportStartIndex){
					holder.item.setText(((ChildItem) list.get(position)).showValue);
					holder.image.setVisibility(View.INVISIBLE);
				}
			} else {
				if (position == 0) {
					holder.item.setText(((ChildItem) list.get(position)).showValue);
					holder.image.setVisibility(View.VISIBLE);
				} else if(position<MyApplication.arrivalAirportStartIndex){
					holder.item.setText(((ChildItem) list.get(position)).showValue);
					holder.image.setVisibility(View.INVISIBLE);
				}
			}
			if (MyApplication.flightFilterSelections.get("11") != null) {
				if (((Integer) MyApplication.flightFilterSelections.get("11")).intValue() == position) {
					holder.item.setText(((ChildItem) list.get(position)).showValue);
					holder.image.setVisibility(View.VISIBLE);
				}else if(position>=MyApplication.arrivalAirportStartIndex){
					holder.item.setText(((ChildItem) list.get(position)).showValue);
					holder.image.setVisibility(View.INVISIBLE);
				}
			} else {
				// With no "11" stored, the first arrival row, at the split index, is ticked by
				// default.
				if (position == MyApplication.arrivalAirportStartIndex) {
					holder.item.setText(((ChildItem) list.get(position)).showValue);
					holder.image.setVisibility(View.VISIBLE);
				}else if(position>MyApplication.arrivalAirportStartIndex){
					holder.item.setText(((ChildItem) list.get(position)).showValue);
					holder.image.setVisibility(View.INVISIBLE);
				}

			}
			return convertView;
		}

			// The key is the group number as text, so group 2 reads key "2". Whatever the stored
			// index, every row gets its text, and only the matching row gets a tick.
			if (MyApplication.flightFilterSelections.get(new StringBuilder(String.valueOf(group)).toString()) != null) {
				if (((Integer) MyApplication.flightFilterSelections.get(new StringBuilder(String.valueOf(group)).toString())).intValue() == position) {
					holder.item.setText(((ChildItem) list.get(position)).showValue);
					holder.image.setVisibility(View.VISIBLE);
				}else{
					holder.item.setText(((ChildItem) list.get(position)).showValue);
					holder.image.setVisibility(View.INVISIBLE);
				}
				return convertView;
			} else {
				// With nothing stored, row 0 is ticked and returned here; all other rows fall
				// through to the unticked default below.
				if (position == 0) {
					holder.item.setText(((ChildItem) list.get(position)).showValue);
					holder.image.setVisibility(View.VISIBLE);
					return convertView;
				}
			}
		holder.item.setText(((ChildItem) list.get(position)).showValue);
		holder.image.setVisibility(View.INVISIBLE);
		return convertView;
	}

	/**
	 * 选中
	 * 
	 * @param position
	 */
	public void setSelectNum(int position) {
		select = position;
	}

	final class ViewHolder {
		
		public TextView item;
		public ImageView image;
		public TextView title;
		
	}

}
