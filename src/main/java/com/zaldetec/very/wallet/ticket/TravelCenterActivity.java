/*
 * Entry screen for travel bookings whose plane entry tap is handled by TravelCenterClickListener.
 */
package com.zaldetec.very.wallet.ticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

public class TravelCenterActivity extends BaseActivity {
	private RelativeLayout planeEntry;

	/**
	 * No new-task flag is added, so callers pass an Activity context.
	 */
	public static void launch(Context context) {
		context.startActivity(new Intent(context, TravelCenterActivity.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.activity_travel_center);
		planeEntry = (RelativeLayout) findViewById(R.id.travel_center_plane);
		setTitleText("机票/火车票");
		hideTitleView();
		planeEntry.setOnClickListener(new TravelCenterClickListener(this));
	}

}
