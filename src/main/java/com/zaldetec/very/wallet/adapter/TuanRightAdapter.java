/*
 * Binds TuanSelectInfo entries to rows of their own layout, showing name and number, plus an icon
 * chosen by position when the constructor flag is set. Recycled rows are reused through the holder
 * stored in the view tag.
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
import com.zaldetec.very.wallet.entity.TuanSelectInfo;

import java.util.ArrayList;
import java.util.List;

public class TuanRightAdapter extends BaseAdapter {

	private TuanRightViewHolder viewHolder;
	List list = new ArrayList();
	private Context mContext;
	LayoutInflater inflater;
	int select;
	boolean show;

	/**
	 * The flag is fixed for the adapter's lifetime and decides on every bind whether the icon
	 * column is visible.
	 */
	public TuanRightAdapter(Context _context, List _list, boolean flag) {
		mContext = _context;
		list = _list;
		inflater = LayoutInflater.from(mContext);
		select = -1;
		show = flag;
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
			viewHolder = new TuanRightViewHolder(
					TuanRightAdapter.this);
			convertView = inflater.inflate(R.layout.tuan_right_list_item, null);
			viewHolder.title = (TextView) convertView.findViewById(R.id.text);
			viewHolder.logo = (ImageView) convertView.findViewById(R.id.image);
			viewHolder.number = (TextView) convertView
					.findViewById(R.id.number);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TuanRightViewHolder) convertView.getTag();
		}
		// Visibility is set in both branches so recycled rows follow the flag. Position 2 gets the
		// see icon, position 1 the food icon, and all other positions the all icon.
		if (show) {
			viewHolder.logo.setVisibility(View.VISIBLE);
			if (position == 2) {
				viewHolder.logo.setImageResource(R.drawable.icon_see);
			} else if (position == 1) {
				viewHolder.logo.setImageResource(R.drawable.icon_food);
			} else {
				viewHolder.logo.setImageResource(R.drawable.icon_alls);
			}
		} else {
			viewHolder.logo.setVisibility(View.GONE);
		}

		viewHolder.title.setText(((TuanSelectInfo) list.get(position)).name);
		viewHolder.number.setText(((TuanSelectInfo) list.get(position)).number);
		return convertView;
	}

	public void setSelectNum(int num) {
		select = num;
	}

}
