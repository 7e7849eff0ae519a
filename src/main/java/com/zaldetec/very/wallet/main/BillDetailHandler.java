/*
 * Turns messages from the bill-detail request callbacks into UI actions on the activity. Code 100
 * opens AlipayPayActivity with the pay URL taken from message.obj, code 101 shows message.obj as a
 * toast, and other codes are ignored.
 */
package com.zaldetec.very.wallet.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.notuse.AlipayPayActivity;

final class BillDetailHandler extends Handler
{

	BillDetailHandler(BillDetailActivity billdetailactivity)
	{
		activity = billdetailactivity;
	}

	@Override
	public final void handleMessage(Message message)
	{
		switch (message.what) {
		case 100: {
			String payUrl = (String)message.obj;
			Intent intent = new Intent();
			intent.setClass(activity, AlipayPayActivity.class);
			intent.putExtra("payUrl", payUrl);
			activity.startActivity(intent);
			break;
		}
		case 101:
			// A 101 sent without an object, as after a parse failure, shows nothing.
			if(message.obj != null)
			{
				String text = (String)message.obj;
				activity.showToast(text);
			}
			break;
		default:
			break;
		}
	}

	final BillDetailActivity activity;
}
