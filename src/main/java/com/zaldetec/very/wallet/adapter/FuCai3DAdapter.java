/*
 * Lists the raw entries as fucai3d_item rows and binds only the date view, to the row's 1-based
 * number; the entries' contents are never read.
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

/**
 * The Fucai 3D list. Its entries (Fucai3DInfo) carry no data yet, so each row shows its number
 * and an empty result.
 */
public class FuCai3DAdapter extends BaseAdapter {

	private List list;
	private LayoutInflater inflater;

	public FuCai3DAdapter(Context context, List list) {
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
			convertView = inflater.inflate(R.layout.fucai3d_item, null);
		}
		((TextView) convertView.findViewById(R.id.date)).setText("第" + (position + 1) + "条");
		return convertView;
	}
}
