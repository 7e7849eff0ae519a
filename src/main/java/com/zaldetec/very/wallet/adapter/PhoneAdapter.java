/*
 * Binds PersonInfo suggestions to phone_list_item rows, showing each person's first number and
 * name; the list must hold only PersonInfo.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.PersonInfo;

import java.util.List;

/**
 * The suggestions under the top-up phone field: earlier orders or matching contacts
 * (PersonInfo), each with its first number and name.
 */
public class PhoneAdapter extends BaseAdapter {

	private List list;
	private LayoutInflater inflater;

	public PhoneAdapter(Context context, List list) {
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
			convertView = inflater.inflate(R.layout.phone_list_item, null);
		}
		TextView phoneText = (TextView) convertView.findViewById(R.id.phone);
		TextView nameText = (TextView) convertView.findViewById(R.id.name);
		PersonInfo person = (PersonInfo) list.get(position);
		// Only the first of a person's numbers is shown; an empty phone list shows empty text
		// instead of failing on get(0).
		phoneText.setText(person.getPhone().isEmpty() ? "" : person.getPhone().get(0));
		// A null name becomes empty text, so the recycled row's previous name does not stay.
		nameText.setText(person.getName() == null ? "" : person.getName());
		return convertView;
	}
}
