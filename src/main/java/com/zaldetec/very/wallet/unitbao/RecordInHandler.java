/*
 * Applies the records callback's messages on the handler's thread. A message with what 0 shows a
 * toast. A message with what 1 replaces the contents of activity.records and tells the adapter to
 * refresh.
 */
package com.zaldetec.very.wallet.unitbao;

import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.entity.EarnInfo;

import java.util.List;

final class RecordInHandler extends Handler {

	final RecordInActivity activity;

	RecordInHandler(RecordInActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			
			activity.showToast(msg.obj.toString());
			
			break;
		case 1:
			
			// The unchecked cast holds because RecordInCallback only posts a List of EarnInfo with
			// what 1.
			List<EarnInfo> list = (List<EarnInfo>) msg.obj;
			
			// The list is cleared and refilled in place rather than replaced, so the records field
			// keeps the same object.
			activity.records.clear();
			activity.records.addAll(list);
			
			activity.adapter.notifyDataSetChanged();
			
			break;
		}
	}

}
