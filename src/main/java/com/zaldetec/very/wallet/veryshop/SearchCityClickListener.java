/*
 * Ends the search path: returns currentCity and lastCity, set by
 * CitySearchAdapter.convertToString, as result 9999; the clicked position itself is not used.
 */
package com.zaldetec.very.wallet.veryshop;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class SearchCityClickListener implements AdapterView.OnItemClickListener {

	final ShopCityListActivity activity;

	SearchCityClickListener(ShopCityListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// The search cursor and the database opened for it are closed before finishing; the null
		// and isOpen checks cover a click before any query ran.
		if (activity.searchAdapter != null && activity.searchAdapter.getCursor() != null) {
			activity.searchAdapter.getCursor().close();
		}
		if (activity.database != null && activity.database.isOpen()) {
			activity.database.close();
		}
		Intent intent = new Intent();
		intent.putExtra("city", activity.currentCity);
		intent.putExtra("id", activity.lastCity);
		activity.setResult(9999, intent);
		activity.finish();
	}

}
