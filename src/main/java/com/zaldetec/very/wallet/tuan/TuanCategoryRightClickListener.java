/*
 * Applies a pick from the category popup's right list. It stores the name of the matching
 * categoryList entry as activity.category, calls loadTuans with the current cityName, then closes
 * the popup.
 */
package com.zaldetec.very.wallet.tuan;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.TuanSelectInfo;

final class TuanCategoryRightClickListener implements AdapterView.OnItemClickListener {
    final TuanCategoryPopup popup;

    TuanCategoryRightClickListener(TuanCategoryPopup popup) {
        this.popup = popup;
        
    }

    @Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
    	// position indexes categoryList directly, so that list must match the right adapter's rows
    	// one for one and in order.
    	popup.activity.category = ((TuanSelectInfo)popup.activity.categoryList.get(position)).name;
        popup.activity.loadTuans(popup.activity.cityName);
        this.popup.dismiss();
    }
}
