/*
 * Shows plain text labels as single-selection rows, marking only the row at position select with
 * its image view. setSelectNum moves the marker, and rows show it when getView binds them again.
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

import java.util.ArrayList;
import java.util.List;

public class DiscountSortAdapter extends BaseAdapter {
	private Context mContext;
	LayoutInflater inflater;
	/**
	 * Position of the marked row. It is 0 at construction, so the first label starts marked.
	 */
	int select;
	List list = new ArrayList();

	private ViewHolder viewHolder;

	public DiscountSortAdapter(Context mContext, List list) {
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
	 * Each list element must be a CharSequence, such as a String. The row's ViewHolder is cached
	 * as the view tag, so recycled rows reuse their child views.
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
		CharSequence storeName = (CharSequence) list.get(position);

		viewHolder.title.setText(storeName);
		viewHolder.title.setTextColor(mContext.getResources().getColor(
				R.color.textcolor2));
		// INVISIBLE keeps the marker's space, so unmarked labels line up with the marked one.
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
