/*
 * Full-screen popup listing the activity's zones, built like the category popup but from
 * businessList. The adapter is created once and stored on the activity, so later popups reuse it
 * along with its selected row. An item tap applies the zone, and outside taps close the popup
 * through the touch listener.
 */
package com.zaldetec.very.wallet.veryshop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.BusinessAdapter;

final class ShopZonePopupWindow extends PopupWindow {

	LinearLayout contentLayout;
	final ShopSearchResultActivity activity;
	private View contentView;
	private ListView sortList;

	public ShopZonePopupWindow(ShopSearchResultActivity activity2, Context context) {
		super(context);
		this.activity = activity2;
		this.contentView = activity2.inflater.inflate(R.layout.cardsort_pop_layout, null);
		setContentView(this.contentView);
		// The popup covers the screen and outside taps reach the touch listener.
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0));
		this.contentLayout = (LinearLayout) this.contentView.findViewById(R.id.layout);
		this.sortList = (ListView) this.contentView.findViewById(R.id.sort_list);
		if (activity2.businessAdapter == null) {
			activity2.businessAdapter = new BusinessAdapter(context, activity2.businessList);
		}
		this.sortList.setAdapter(activity2.businessAdapter);
		// The height is recomputed from businessList each time a popup is built, so it follows the
		// current zone count.
		ShopSearchResultActivity.setListViewHeight(this.sortList, activity2.businessList);
		this.sortList.setOnItemClickListener(new ZonePopupItemClickListener(this));
		this.contentView.setOnTouchListener(new ZonePopupTouchListener(this));
	}
}
