/*
 * Backs the alphabetical city list and, in its constructor, fills the activity's indexMap and
 * sections that LetterIndexListener uses to jump to a letter. A row starts a group when its
 * nameSort differs from the row before it, and getView shows the group header only on those rows.
 */
package com.zaldetec.very.wallet.veryshop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.CityModel;

import java.util.HashMap;
import java.util.List;

final class CityListAdapter extends BaseAdapter {

	final ShopCityListActivity activity;

	private LayoutInflater inflater;
	private List cities;

	public CityListAdapter(ShopCityListActivity activity, Context context, List lists) {
		super();
		this.activity = activity;
		inflater = LayoutInflater.from(context);
		this.cities = lists;
		// indexMap maps each group's nameSort to its first position; sections has one slot per
		// city, set only at group starts and null elsewhere. For nameSorts A, A, B the result is
		// {A:0, B:2} and [A, null, B]; a key that reappears later in an unsorted list is
		// overwritten with the later start.
		activity.indexMap = new HashMap<String, Integer>();
		activity.sections = new String[cities.size()];
		for (int i = 0; i < cities.size(); i++) {
			String currentStr = ((CityModel) cities.get(i)).getNameSort();
			// Position 0 is compared with a single space, so the first city always starts a group
			// unless its nameSort is that space.
			String previewStr = (i - 1) >= 0 ? ((CityModel) cities.get(i - 1)).getNameSort() : " ";
			if (!previewStr.equals(currentStr)) {
				String name = ((CityModel) cities.get(i)).getNameSort();
				activity.indexMap.put(name, i);
				activity.sections[i] = name;
			}
		}
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CityListViewHolder cityListViewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_city_list, null);
			cityListViewHolder = new CityListViewHolder(this);
			cityListViewHolder.alphaView = (TextView) convertView.findViewById(R.id.alpha);
			cityListViewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(cityListViewHolder);
		} else {
			cityListViewHolder = (CityListViewHolder) convertView.getTag();
		}

		cityListViewHolder.nameView.setText(((CityModel) cities.get(position)).getCityName());
		String currentStr = ((CityModel) cities.get(position)).getNameSort();
		String previewStr = (position - 1) >= 0 ? ((CityModel) cities.get(position - 1)).getNameSort() : " ";
		if (!previewStr.equals(currentStr)) {
			cityListViewHolder.alphaView.setVisibility(View.VISIBLE);
			cityListViewHolder.alphaView.setText(currentStr);
			// The first header shows the fixed 热门城市 label in place of its nameSort.
			if (position == 0) {
				cityListViewHolder.alphaView.setText("热门城市");
			}
		} else {
			cityListViewHolder.alphaView.setVisibility(View.GONE);
		}
		return convertView;
	}

}
