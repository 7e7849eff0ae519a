/*
 * On pull-to-refresh, sets loadingMore so HotelListHandler stops the refresh views and appends
 * results, then calls loadHotels.
 */
package com.zaldetec.very.wallet.hotel;

import com.zaldetec.very.wallet.view.OnRefreshListener;

final class HotelListRefreshCallback implements OnRefreshListener {
	
	final HotelListActivity activity;
	
	HotelListRefreshCallback(HotelListActivity activity){
		this.activity = activity;
	}
	
	public final void onRefresh() {
		this.activity.loadingMore = true;
		this.activity.loadHotels();
	}
}
