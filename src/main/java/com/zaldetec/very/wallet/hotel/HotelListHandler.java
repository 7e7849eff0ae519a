/*
 * Applies results that HotelListResponseCallback posts. Message 1 delivers a hotel list, 2 ends
 * loading and shows its text as a toast, 3 ends loading silently, 4 sets isSlideOpen, and 5 starts
 * a fresh load. The loadingMore flag, set by the refresh callback, decides whether the refresh
 * views stop and whether new hotels are appended or replace the old ones.
 */
package com.zaldetec.very.wallet.hotel;

import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.entity.HotelInfo;

import java.util.List;

final class HotelListHandler extends Handler {

	final HotelListActivity activity;
	
	HotelListHandler(HotelListActivity activity){
		this.activity = activity;
	}
	
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (this.activity.loadingMore) {
				this.activity.hotelListView.stopRefresh();
				this.activity.hotelListView.stopLoadMore();
				this.activity.isFirstLoad = true;
				this.activity.loadingMore = false;
			} else {
				// On a normal load the list is replaced; after a refresh the old items stay and
				// the new page is appended.
				this.activity.hotelItems.clear();
			}

			// The title shows cityName followed by priceIndex, which the response callback fills
			// from total_items; 120 items gives "name(120)".
			this.activity.setTitleText(this.activity.cityName + "("
					+ this.activity.priceIndex + ")");						
			this.activity.hotelItems.addAll((List<HotelInfo>) msg.obj);
			this.activity.hotelAdapter.notifyDataSetChanged();
			
			if (this.activity.loadingMore) {
				this.activity.hotelListView.setSelection(0);
			}

			// Slide entries are seeded from areaList only while isFirstLoad is still false. A
			// refresh and message 5 both set it to true, so the brand entries are not added twice.
			if (!this.activity.isFirstLoad) {				
				this.activity.slideItems.addAll(this.activity.areaList);
				this.activity.slideAdapter.notifyDataSetChanged();
			}

			if (this.activity.loadingDialog != null) {
				this.activity.loadingDialog.dismiss();
			}
			break;
		case 2:
			if (this.activity.loadingMore) {
				this.activity.hotelListView.stopRefresh();
				this.activity.hotelListView.stopLoadMore();
				this.activity.loadingMore = false;
			}

			if (this.activity.loadingDialog != null) {
				this.activity.loadingDialog.dismiss();
			}

			this.activity.showToast(msg.obj.toString());
			break;
		case 3:
			if (this.activity.loadingMore) {
				this.activity.hotelListView.stopRefresh();
				this.activity.hotelListView.stopLoadMore();
				this.activity.loadingMore = false;
			}
			if (this.activity.loadingDialog != null) {
				this.activity.loadingDialog.dismiss();
			}
			break;
		case 4:
			// Message 4 follows a successful type 1031 parse, and ListTabClickListener checks this
			// flag before opening AreaPopup.
			this.activity.isSlideOpen = true;
			break;

		case 5:
			this.activity.isFirstLoad = true;
			this.activity.loadHotels();
			break;
		}

	}

}
