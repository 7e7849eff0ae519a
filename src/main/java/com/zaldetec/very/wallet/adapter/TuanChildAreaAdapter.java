/*
 * Binds TuanChildArea entries to slide_list_item rows by neighbor_name. getItem returns the entry
 * itself and getItemId returns its position.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.TuanChildArea;

import java.util.List;

/**
 * The right-hand list of the group-buy area popup: the neighbourhoods (or radii) of the chosen
 * district, by neighbor_name.
 */
public class TuanChildAreaAdapter extends BaseAdapter {

	private List list;
	private LayoutInflater inflater;

	public TuanChildAreaAdapter(Context context, List list) {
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
			convertView = inflater.inflate(R.layout.slide_list_item, null);
		}
		TextView text = (TextView) convertView.findViewById(R.id.text);
		// The name is set on every bind, so recycled rows take the new one. A null neighbor_name
		// leaves the text empty, and an entry of any other type fails the cast.
		text.setText(((TuanChildArea) list.get(position)).neighbor_name);
		return convertView;
	}
}
