/*
 * Resets the flight filter. It empties the shared filter values and selections, puts back one
 * default, then moves both the group and child highlights to the first row.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.adapter.FlySlectorGroupAapter;

final class FlyClearClickListener implements android.view.View.OnClickListener{
	final FlySelectorPopup popup;
	private final FlySlectorGroupAapter groupAdapter;
	
	FlyClearClickListener(FlySelectorPopup flyselectorpopup, FlySlectorGroupAapter flyslectorgroupaapter)
    {
        this.popup= flyselectorpopup;
        groupAdapter = flyslectorgroupaapter;
    }
	@Override
	public final void onClick(View view) {
		MyApplication.flightFilterParams.clear();
		MyApplication.flightFilterSelections.clear();
		// These are the only entries left after a clear: seat selection row 0, with seat value
		// "Y".
		MyApplication.flightFilterSelections.put("3", 0);
		MyApplication.flightFilterParams.put("seat", "Y");
		groupAdapter.setSelectNum(0);
		groupAdapter.notifyDataSetChanged();
		popup.childAdapter.setSelectNum(0);
		popup.childAdapter.notifyDataSetChanged();
	}

}
