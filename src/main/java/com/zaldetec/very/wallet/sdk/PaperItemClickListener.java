/*
 * Keeps exactly one document type selected in the popup's list and records that choice on the host
 * screen.
 */
package com.zaldetec.very.wallet.sdk;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class PaperItemClickListener implements OnItemClickListener {
	final PaperPopupWindow popup;
	
	PaperItemClickListener(PaperPopupWindow popup) {
		this.popup = popup;
	};

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Clearing every flag first is what keeps the selection single. idType then gets the
		// item's flag and idNo its display name, which the confirm button later shows.
		for (int i = 0; i < popup.hostActivity.papers.size(); i++) {
			popup.hostActivity.papers.get(i).select = false;
		}
		popup.hostActivity.papers.get(position).select = true;
		popup.hostActivity.idType = popup.hostActivity.papers.get(position).flag;
		popup.hostActivity.idNo = popup.hostActivity.papers.get(position).name;
		popup.hostActivity.paperAdapter.notifyDataSetChanged();
	}
}
