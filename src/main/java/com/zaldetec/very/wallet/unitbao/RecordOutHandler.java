/*
 * Applies messages from RecordOutResponseListener when the handler processes them. Message what 0
 * shows msg.obj as a toast. Message what 1 replaces the activity's records with the list in
 * msg.obj and refreshes the adapter. Other codes are ignored.
 */
package com.zaldetec.very.wallet.unitbao;

import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.entity.EarnInfo;

import java.util.List;

final class RecordOutHandler extends Handler {

	final RecordOutActivity activity;

	RecordOutHandler(RecordOutActivity instance) {
		activity = instance;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:// 失败
				String tooast = msg.obj.toString();
				activity.showToast(tooast);
				break;

			case 1:// 成功
				List<EarnInfo> moenyOutAct = (List<EarnInfo>) msg.obj;
				activity.records.clear();
				activity.records.addAll(moenyOutAct);
				activity.adapter.notifyDataSetChanged();

				break;

			default:

				break;
		}

	};
}
