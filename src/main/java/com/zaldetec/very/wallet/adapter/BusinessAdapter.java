/*
 * Binds CardZoneInfo entries to single-selection rows. Each row shows the entry's zone_name in one
 * fixed colour. Only the row whose position equals select shows its image view as a marker.
 * setSelectNum moves the marker, and rows reflect it when getView next binds them.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.CardZoneInfo;

import java.util.ArrayList;
import java.util.List;

public class BusinessAdapter extends BaseAdapter {
	private Context mContext;
	LayoutInflater inflater;
	/**
	 * Position of the marked row. It starts at 0, so the first row is marked until setSelectNum
	 * changes it.
	 */
	int select;
	List list = new ArrayList();

	private ViewHolder viewHolder;

	public BusinessAdapter(Context mContext, List list) {
		this.mContext = mContext;
		this.list = list;
		this.inflater = LayoutInflater.from(mContext);
		select = 0;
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
	 * Each inflated row keeps its ViewHolder as the view tag, so recycled rows skip findViewById.
	 * Every list element must be a CardZoneInfo or the cast throws.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.tuan_sort_list_item, null);
			viewHolder.title = (TextView) convertView.findViewById(R.id.text);

			viewHolder.logo = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		CardZoneInfo ctg = (CardZoneInfo) list.get(position);

		viewHolder.title.setText(ctg.zone_name);
		viewHolder.title.setTextColor(mContext.getResources().getColor(
				R.color.textcolor2));
		// INVISIBLE rather than GONE keeps the image's space, so titles stay aligned whether or
		// not a row is marked.
		if (position == select) {
			viewHolder.logo.setVisibility(View.VISIBLE);

		} else {
			viewHolder.logo.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}

	final class ViewHolder {
		public TextView title;
		public TextView number;

		public ImageView logo;

	}

	public void setSelectNum(int select) {
		this.select = select;
	}
}
