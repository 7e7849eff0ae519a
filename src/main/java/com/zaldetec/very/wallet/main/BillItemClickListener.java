/*
 * Opens the bill detail screen for a tapped row of the bill list and passes the chosen bill along
 * as a Serializable extra.
 */
package com.zaldetec.very.wallet.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/** 
 * 账单列表项的点击事件
 */
final class BillItemClickListener implements AdapterView.OnItemClickListener {
	final BillActivity activity;

	BillItemClickListener(BillActivity billActivity) {
		this.activity = billActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(activity, BillDetailActivity.class);
		// List positions run one ahead of the bills index, so position 1 sends bills.get(0); the
		// cast requires each bill object to be Serializable.
		intent.putExtra("billinfo", (Serializable) activity.bills.get(position-1));
		activity.startActivity(intent);
	}

}
