/*
 * Opens HotelDetailActivity for the tapped hotel. The intent carries cityId, startDate and stayDay
 * from the activity, plus the hotel's id, big image and rating from hotelItems.
 */
package com.zaldetec.very.wallet.hotel;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.HotelInfo;

final class HotelItemClickListener implements AdapterView.OnItemClickListener {

	final HotelListActivity activity;
	
	HotelItemClickListener(HotelListActivity activity){
		this.activity = activity;
	}
	
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// One is subtracted from position, so list position 1 maps to hotelItems index 0; position
		// 0 would give index -1 and throw.
		HotelInfo info = this.activity.hotelItems.get(position-1);
		
		Intent intent = new Intent();	
		intent.putExtra("city_id", this.activity.cityId);
		intent.putExtra("hotel_id", info.getHotelId());
		intent.putExtra("hotel_img", info.getHotelBigImg());
		intent.putExtra("start_date", this.activity.startDate);
		intent.putExtra("stay_day", this.activity.stayDay);
		intent.putExtra("rating", info.getHotelRating());
		intent.setClass(HotelListActivity.currentActivity, HotelDetailActivity.class);
		this.activity.startActivity(intent);
	}

}
