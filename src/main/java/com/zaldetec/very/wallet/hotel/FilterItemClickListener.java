/*
 * Toggles the "isSlect" flag of the tapped slide entry, then refreshes slideAdapter so the
 * selection marks redraw.
 */
package com.zaldetec.very.wallet.hotel;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class FilterItemClickListener implements AdapterView.OnItemClickListener {

	final HotelListActivity activity;
	
	FilterItemClickListener(HotelListActivity activity){
		this.activity = activity;
	}
	
	public final void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// Each entry must carry both "isSlect" and "type"; a missing "isSlect" unboxes null and
		// throws.
		boolean isSlect = (Boolean) this.activity.slideItems.get(position).get("isSlect");
		String type = (String) this.activity.slideItems.get(position).get("type");
		// For a brand entry, the flag is first cleared on slideItems positions 0 to
		// areaList.size()-1. Because isSlect was read before this reset, tapping the selected
		// brand leaves none selected, and tapping another brand selects it alone. Feature entries
		// toggle independently.
		if (type.equals("brand")) {
			for (int i = 0; i < this.activity.areaList.size(); i++)
				this.activity.slideItems.get(i).put("isSlect", false);
		}
		if (isSlect) {
			this.activity.slideItems.get(position).put("isSlect", false);
		} else {
			this.activity.slideItems.get(position).put("isSlect", true);
		}
		
		this.activity.slideAdapter.notifyDataSetChanged();
	}

}
