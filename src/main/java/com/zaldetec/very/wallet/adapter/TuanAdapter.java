/*
 * Binds TuanSelectInfo entries to text rows showing a name and a number, with an optional icon
 * column chosen by the constructor flag. When icons are shown, the icon is picked by position, and
 * the row whose index equals the selected number gets a grey background. setSelectNum updates that
 * number, and the change appears only when rows are bound again.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.TuanSelectInfo;

import java.util.ArrayList;
import java.util.List;

public class TuanAdapter extends BaseAdapter {

	private TuanViewHolder viewHolder;
	List list = new ArrayList();
	private Context mContext;
	LayoutInflater inflater;
	int select;
	boolean show;

	public TuanAdapter(Context _context, List _list, boolean flag) {
		mContext = _context;
		list = _list;
		inflater = LayoutInflater.from(mContext);
		// -1 matches no position, so no row is highlighted until a selection is set.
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
			viewHolder = new TuanViewHolder(
					TuanAdapter.this);
			convertView = inflater.inflate(R.layout.tuan_text_list_item, null);
			viewHolder.layout = (RelativeLayout) convertView
					.findViewById(R.id.item);
			viewHolder.title = (TextView) convertView.findViewById(R.id.text);
			viewHolder.logo = (ImageView) convertView.findViewById(R.id.image);
			viewHolder.number = (TextView) convertView
					.findViewById(R.id.number);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (TuanViewHolder) convertView.getTag();
		}
		// The background is set only while icons are shown. With the flag off, rows keep whatever
		// background the layout gives them.
		if (show) {
			viewHolder.logo.setVisibility(View.VISIBLE);
			// Position 2 gets the see icon and position 1 the food icon. Position 0 and every
			// position from 3 on get the all icon.
			if (position == 2) {
				viewHolder.logo.setImageResource(R.drawable.icon_see);
			} else if (position == 1) {
				viewHolder.logo.setImageResource(R.drawable.icon_food);
			} else {
				viewHolder.logo.setImageResource(R.drawable.icon_alls);
			}

			if (select == position) {
				viewHolder.layout.setBackgroundColor(mContext.getResources()
						.getColor(R.color.basegraybg));
			} else {
				viewHolder.layout.setBackgroundColor(mContext.getResources()
						.getColor(R.color.white));
			}
		} else {
			viewHolder.logo.setVisibility(View.GONE);
		}

		viewHolder.title.setText(((TuanSelectInfo) list.get(position)).name);
		viewHolder.number.setText(((TuanSelectInfo) list.get(position)).number);
		return convertView;
	}

	/**
	 * Stores the index that getView compares against each position.
	 */
	public void setSelectNum(int num) {
		select = num;
	}

}
