/*
 * Consume option in the record-type popup. It sets adapter type 0, empties the shown records,
 * refreshes the list and retitles the screen, but sends no request.
 */
package com.zaldetec.very.wallet.unitbao;

import android.view.View;

final class ConsumeClickListener implements View.OnClickListener {

	final RecordTypePopup popup;

	ConsumeClickListener(RecordTypePopup instance) {
		popup = instance;
	}

	@Override
	public final void onClick(View arg0) {

		popup.activity.adapter.settype(0);
		popup.activity.records.clear();
		popup.activity.adapter.notifyDataSetChanged();

		popup.activity.setTitleText("消费");

		popup.dismiss();
	}
}
