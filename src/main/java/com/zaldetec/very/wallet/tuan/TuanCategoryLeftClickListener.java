/*
 * Marks the tapped row of the popup's left list as selected in the activity's shared tuanAdapter
 * and redraws it. No reload is triggered.
 */
package com.zaldetec.very.wallet.tuan;

import android.view.View;
import android.widget.AdapterView;

final class TuanCategoryLeftClickListener implements AdapterView.OnItemClickListener {
    final TuanCategoryPopup popup;

    TuanCategoryLeftClickListener(TuanCategoryPopup popup) {
        this.popup = popup;
    }

    @Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
        this.popup.activity.tuanAdapter.setSelectNum(position);
        // Without this refresh the list would keep drawing the old selection until something else
        // redraws it.
        this.popup.activity.tuanAdapter.notifyDataSetChanged();
    }
}
