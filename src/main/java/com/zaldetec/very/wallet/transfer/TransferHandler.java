/*
 * Runs on the main transfer screen's handler thread. It shows error toasts (what 0) and, on what
 * 1, rebuilds the list shown in the adapter from the history that TransferResponseListener loaded.
 */
package com.zaldetec.very.wallet.transfer;

import android.os.Handler;
import android.os.Message;

final class TransferHandler extends Handler {

	TransferHandler(TransferActivity transferactivity) {
		activity = transferactivity;
	}
	
	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 0: 
			activity.showToast(message.obj.toString());
			break;
		case 1:
			activity.payItems.clear();
			// The fixed first row uses the four-argument constructor, so its type is -1.
			// TransferItemClickListener opens the friends list for that type.
			TransferRecord addItem = new TransferRecord(activity, "向我的好友转账", "","");
			activity.payItems.add(addItem);
			activity.payItems.addAll(activity.historyItems);
			// The adapter is told to refresh only after both the fixed row and the history rows
			// are in place.
			activity.adapter.notifyDataSetChanged();
			break;
		}
	}
	
	final TransferActivity activity;
}
