/*
 * Confirms that a flight order was submitted. The "all" extra replaces the about text unless it is
 * absent or exactly "suc", and a tap on the detail area goes to OpenBillListener.
 */
package com.zaldetec.very.wallet.ticket;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

public class AirOrderSuccessActivity extends BaseActivity {
	String allStatus;
	RelativeLayout detailLayout;
	TextView aboutText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.air_order_success);
		this.allStatus = getIntent().getStringExtra("all");
		this.detailLayout = ((RelativeLayout) findViewById(R.id.detail));
		this.aboutText = ((TextView) findViewById(R.id.about_tv));
		setTitleText("订单已提交");
		hideRightButton();
		if ((this.allStatus != null) && (!this.allStatus.equals("suc"))) {
			this.aboutText.setText(this.allStatus);
		}
		this.detailLayout.setOnClickListener(new OpenBillListener(this));
	}
}
