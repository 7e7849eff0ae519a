/*
 * Backs the alphabetical city list: each row shows a CityModel's name, plus a header above the
 * first row of each nameSort group. The constructor also fills two activity fields. cityMap maps
 * each group key to the position of its first row, and letters holds that key at the same position
 * with null elsewhere. LetterSelectHandler uses both to jump to a group. Rows must be ordered so
 * that equal keys sit next to each other.
 */
package com.zaldetec.very.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldetec.very.wallet.entity.CityModel;

import java.util.HashMap;
import java.util.List;

final class CityListAdapter extends BaseAdapter {

	public CityListAdapter(CityListActivity activity, Context context, List cities) {
		super();
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
		this.cities = cities;
		this.activity.cityMap = new HashMap<String, Integer>();
		this.activity.letters = new String[cities.size()];
		for (int i = 0; i < cities.size(); i++) {
			String currentStr = ((CityModel) cities.get(i)).getNameSort();
			// Row 0 is compared with a single space, so it starts a group. For example, keys #,#,A
			// give cityMap {#:0, A:2} and letters {#, null, A}.
			String previewStr = i - 1 >= 0 ? ((CityModel) cities.get(i - 1)).getNameSort() : " ";
			if (!previewStr.equals(currentStr)) {
				String name = ((CityModel) cities.get(i)).getNameSort();
				// If a key appears in two separate runs, the later run's position replaces the
				// earlier one in cityMap.
				this.activity.cityMap.put(name, Integer.valueOf(i));
				this.activity.letters[i] = name;
			}
		}

	}

	@Override
	public final int getCount() {
		return cities.size();
	}

	@Override
	public final Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int positon, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_city_list, null);
			// The byte argument only selects ViewHolder's package-visible constructor.
			holder = new ViewHolder(this, (byte) 0);
			holder.alphaView = (TextView) convertView.findViewById(R.id.alpha);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.nameView.setText(((CityModel) cities.get(positon)).getCityName());
		String currentStr = ((CityModel) cities.get(positon)).getNameSort();
		String previewStr = positon - 1 >= 0 ? ((CityModel) cities.get(positon - 1)).getNameSort() : " ";
		// This uses the same adjacent-key test as the constructor, so headers appear exactly at
		// the positions stored in cityMap.
		if (!previewStr.equals(currentStr)) {
			holder.alphaView.setVisibility(View.VISIBLE);
			holder.alphaView.setText(currentStr);
			// The first row's header reads as popular cities instead of its key, matching the hot
			// group stored first under "#".
			if (positon == 0)
				holder.alphaView.setText("热门城市");
		} else {
			holder.alphaView.setVisibility(View.GONE);
		}

		return convertView;
	}

	private List cities;
	private LayoutInflater inflater;
	final CityListActivity activity;

}
