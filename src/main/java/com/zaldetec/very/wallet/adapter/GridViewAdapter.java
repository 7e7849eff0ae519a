/*
 * Binds Maps to hotel_keyword_grid_item cells by their itemText. The count, item and id follow the
 * list directly, and the id is the position.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;

import java.util.List;
import java.util.Map;

/**
 * The grid of one keyword group: each item is a Map with "itemText", "itemId" and "itemType";
 * getItem gives the Map itself, which the click listener reads.
 */
public class GridViewAdapter extends BaseAdapter {

	private List list;
	private LayoutInflater inflater;

	public GridViewAdapter(Context context, List list) {
		this.list = list;
		inflater = LayoutInflater.from(context);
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
			convertView = inflater.inflate(R.layout.hotel_keyword_grid_item, null);
		}
		TextView text = (TextView) convertView.findViewById(R.id.item_text);
		Object itemText = ((Map) list.get(position)).get("itemText");
		// A null itemText clears the cell, so a recycled cell never keeps another item's text.
		// Only itemText is read here; the other keys stay in the Map that getItem returns.
		text.setText(itemText == null ? "" : itemText.toString());
		return convertView;
	}
}
