/*
 * Gives one bank_history_item row for each list entry without reading the entries, so only the
 * count matters.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zaldetec.very.wallet.R;

import java.util.List;

/**
 * The earlier payees of bank transfers. The screen fills it with empty entries, so each row shows
 * only the row layout.
 */
public class HistoryBankAdapter extends BaseAdapter {

	private List list;
	private LayoutInflater inflater;

	public HistoryBankAdapter(Context context, List list) {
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
			convertView = inflater.inflate(R.layout.bank_history_item, null);
		}
		// Nothing is bound, so a recycled row is returned as it is and every row looks the same.
		return convertView;
	}
}
