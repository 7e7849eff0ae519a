/*
 * Confirmation screen shown once a hotel order is submitted. The static start helper launches it
 * from any context. onCreate inflates its layout, sets the title, hides the right button and wires
 * the detail area to OrderSucBackListener.
 */
package com.zaldetec.very.wallet.hotel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

public class HotelOrderSucActivity extends BaseActivity {

	RelativeLayout detailLayout;

	public static void start(Context context) {
		Intent i = new Intent(context, HotelOrderSucActivity.class);
		context.startActivity(i);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.activity_hotel_success);
		detailLayout = (RelativeLayout) this.findViewById(R.id.detail);
		setTitleText("订单已提交");
		hideRightButton();
		this.detailLayout.setOnClickListener(new OrderSucBackListener(this));
	}
}
