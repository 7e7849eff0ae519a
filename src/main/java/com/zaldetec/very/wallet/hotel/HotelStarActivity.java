/*
 * Screen that only inflates the star layout into the base activity's content area, with no further
 * setup.
 */
package com.zaldetec.very.wallet.hotel;

import android.os.Bundle;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

public class HotelStarActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.activity_hotel_star);
	}

}
