/*
 * Binds a raw List of Maps to slide_list_item rows, one row per item, showing each Map's
 * card_name. getItem returns the Map itself and getItemId returns the position.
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
 * The bank list of the air ticket payment: items are Maps whose "card_name" is the row text
 * (their "card_id" is read by the click listener).
 */
public class BankCardAdapter extends BaseAdapter {

	private List list;
	private LayoutInflater inflater;

	public BankCardAdapter(Context context, List list) {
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
			// A recycled row is reused as given, so its text is always set below to overwrite the
			// old value.
			convertView = inflater.inflate(R.layout.slide_list_item, null);
		}
		TextView text = (TextView) convertView.findViewById(R.id.text);
		Object name = ((Map) list.get(position)).get("card_name");
		// A missing card_name shows as empty text instead of the recycled row's old name; an item
		// that is not a Map fails the cast above.
		text.setText(name == null ? "" : name.toString());
		return convertView;
	}
}
