/*
 * Clears every brand and feature choice by setting "isSlect" to false on each map in areaList and
 * metroList. It then refreshes slideAdapter and empties the activity's feature, keyType and keyId
 * strings.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;

import java.util.Map;

final class ClearFilterClickListener implements View.OnClickListener {

	final HotelListActivity activity;
	
	ClearFilterClickListener(HotelListActivity activity){
		this.activity = activity;
	}
	
	public final void onClick(View v) {
		for (int i = 0; i < this.activity.areaList.size(); i++) {
			this.activity.areaList.get(i).put("isSlect", false);
		}

		for (int i = 0; i < this.activity.metroList.size(); i++) {
			this.activity.metroList.get(i).put("isSlect", false);
		}
		
		this.activity.slideAdapter.notifyDataSetChanged();

		this.activity.feature = "";
		this.activity.keyType = "";
		this.activity.keyId = "";
	}

}
