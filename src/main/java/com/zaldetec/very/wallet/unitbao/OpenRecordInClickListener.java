/*
 * From the transfer-out record screen, starts RecordInActivity with an explicit Intent. It then
 * finishes the current screen so that Back does not return to it.
 */
package com.zaldetec.very.wallet.unitbao;

import android.content.Intent;
import android.view.View;

final class OpenRecordInClickListener implements View.OnClickListener {

	final RecordOutActivity activity;

	OpenRecordInClickListener(RecordOutActivity instance) {
		activity = instance;
	}

	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent(RecordOutActivity.currentActivity, RecordInActivity.class);
		activity.startActivity(intent);
		activity.finish();

	}
}
