/*
 * Shows the payment settings screen and attaches a click listener to each of its two rows, the pay
 * type row and the maximum amount row. All further behaviour on this screen lives in those
 * listeners.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

public class PaySetCenterActivity extends BaseActivity {
	RelativeLayout payTypeLayout, maxNumLayout;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.pay_center_layout);
		payTypeLayout = (RelativeLayout) findViewById(R.id.pay_type);
		maxNumLayout = (RelativeLayout) findViewById(R.id.pay_max_num);
		setTitleText("支付设置");
		hideRightButton();

		payTypeLayout.setOnClickListener(new DefaultPaymentClickListener(this));
		maxNumLayout.setOnClickListener(new DailyAmountClickListener(this));
	}
	
}
