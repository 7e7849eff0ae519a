/*
 * Lists strings as rows with a marker icon that is visible only on the selected row. The selection
 * starts at the first entry and is changed with setSelectNum; the new marker appears when rows are
 * bound again.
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

public class TuanSortAdapter extends BaseAdapter {

	private TuanSortViewHolder viewHolder;
	List list = new ArrayList();
	private Context mContext;
	LayoutInflater inflater;
	int select;

	public TuanSortAdapter(Context _context, List _list) {
		mContext = _context;
		list = _list;
		inflater = LayoutInflater.from(mContext);
		// 0 marks the first entry as selected from the start, whereas the area and category
		// adapters begin at -1.
		select = 0;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			viewHolder = new TuanSortViewHolder(
					TuanSortAdapter.this);
			convertView = inflater.inflate(R.layout.tuan_sort_list_item, null);
			viewHolder.title = (TextView) convertView.findViewById(R.id.text);
			viewHolder.logo = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TuanSortViewHolder) convertView.getTag();
		}
		// Elements are cast to CharSequence, so the list must hold strings or similar.
		viewHolder.title.setText((CharSequence) list.get(position));
		// INVISIBLE rather than GONE keeps the icon's space, so titles line up whether or not a
		// row is selected.
		if(position == select){
			viewHolder.logo.setVisibility(View.VISIBLE);
		}else{
			viewHolder.logo.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	public void setSelectNum(int num) {
		select = num;
	}

}
