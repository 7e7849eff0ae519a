/*
 * Transfer-in option in the record-type popup. It selects type 2, restarts at page 0, retitles the
 * screen and requests that page of the user's records, then closes the popup.
 */
package com.zaldetec.very.wallet.unitbao;

import android.view.View;

final class TransferInClickListener implements View.OnClickListener {

	final RecordTypePopup popup;

	TransferInClickListener(RecordTypePopup instance) {
		popup = instance;
	}

	@Override
	public final void onClick(View arg0) {


		popup.activity.traType = 2;
		// The page goes back to 0 so that the newly chosen type starts from its first page.
		popup.activity.page = 0;

		popup.activity.setTitleText("转入");
		popup.activity.adapter.settype(2);

		popup.activity.loadRecords(popup.activity.userUuid, popup.activity.traType+"",
				popup.activity.page +"");

		popup.dismiss();
	}
}
