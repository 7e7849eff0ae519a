/*
 * Applies a sort pick. It highlights the tapped row, stores a sort code on the activity, calls
 * loadTuans with the current cityName and closes the popup.
 */
package com.zaldetec.very.wallet.tuan;

import android.view.View;
import android.widget.AdapterView;

final class TuanSortItemClickListener implements AdapterView.OnItemClickListener {
	final TuanSortPopup popup;
	
	TuanSortItemClickListener(TuanSortPopup popup) {
		this.popup = popup;
		
	}
	
    @Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
    	popup.activity.sortAdapter.setSelectNum(position);
    	// The 0-based row becomes a 1-based code, so the first row gives sort = 1 and the third
    	// gives 3.
    	popup.activity.sort = position + 1;
    	popup.activity.loadTuans(popup.activity.cityName);
        this.popup.dismiss();
    }
}
