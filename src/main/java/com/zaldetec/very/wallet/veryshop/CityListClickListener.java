/*
 * Picks a city from the full list: the clicked position indexes activity.cities directly, and that
 * city's name and id go back as result 9999 under the same city and id keys the confirm and search
 * paths use.
 */
package com.zaldetec.very.wallet.veryshop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.CityModel;

final class CityListClickListener implements AdapterView.OnItemClickListener {

	final ShopCityListActivity activity;

	CityListClickListener(ShopCityListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CityModel model = (CityModel) activity.cities.get(position);
		Intent intent = new Intent();
		intent.putExtra("city", model.getCityName());
		intent.putExtra("id", model.getCityId());
		activity.setResult(9999, intent);
		activity.finish();
	}

}
