/*
 * Starts the pay-password screen for the bill shown in BillDetailActivity, choosing the order type
 * from the bill's trade name. Each of the three branches passes the order number and amount and
 * sets MyApplication.payingFromBillDetail before starting the screen. The last two branches also
 * close the detail screen. A trade name that matches none of the literals does nothing.
 */
package com.zaldetec.very.wallet.main;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.usersetting.PayPasswordActivity;

final class BillDetailPayClickListener
	implements View.OnClickListener
{

	BillDetailPayClickListener(BillDetailActivity billdetailactivity)
	{
		activity = billdetailactivity;
	}

	@Override
	public final void onClick(View view)
	{
		// Either of the two trade-name literals takes the transfer path.
		if(activity.billInfo.getTradeName().equals("\u8F6C\u8D26") || activity.billInfo.getTradeName().equals("\u4F59\u989D\u8F6C\u8D26"))
		{
			Intent intent = new Intent();
			intent.setClass(activity, PayPasswordActivity.class);
			intent.putExtra("orderType", "transfer");
			intent.putExtra("orderSn", activity.billInfo.getOrderSn());
			intent.putExtra("money", activity.billInfo.getMoney());
			// The recipient phone is cut from the detail text as characters 1 to 11, eleven in
			// all, skipping the first one; text shorter than 12 characters makes substring throw
			// StringIndexOutOfBoundsException.
			intent.putExtra("to_phone", activity.detailView.getText().toString().substring(1, 12));
			MyApplication.payingFromBillDetail = true;
			activity.startActivity(intent);
		} else
		if(activity.billInfo.getTradeName().equals("\u8BDD\u8D39\u5145\u503C"))
		{
			Intent intent = new Intent();
			intent.setClass(BillDetailActivity.currentActivity, PayPasswordActivity.class);
			intent.putExtra("orderSn", activity.billInfo.getOrderSn());
			intent.putExtra("money", activity.billInfo.getMoney());
			intent.putExtra("orderType", "phone");
			intent.putExtra("third_order_sn", activity.billInfo.getThird_order_sn());
			MyApplication.payingFromBillDetail = true;
			activity.startActivity(intent);
			activity.finish();
		} else
		if(activity.billInfo.getTradeName().equals("\u5546\u6237\u6D88\u8D39"))
		{
			Intent intent = new Intent();
			intent.setClass(BillDetailActivity.currentActivity, PayPasswordActivity.class);
			intent.putExtra("orderSn", activity.billInfo.getOrderSn());
			intent.putExtra("money", activity.billInfo.getMoney());
			intent.putExtra("orderType", "shop_pay");
			MyApplication.payingFromBillDetail = true;
			activity.startActivity(intent);
			activity.finish();
		}
	}

	final BillDetailActivity activity;
}
