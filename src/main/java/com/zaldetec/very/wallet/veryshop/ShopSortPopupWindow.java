/*
 * Full-screen, focusable popup with a transparent background that lists categories from the
 * activity's shared categoryAdapter. The list's height is set from categoryList through
 * setListViewHeight, and an item tap applies that category. A touch listener on the whole content
 * view closes the popup on taps outside contentLayout.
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

final class ShopSortPopupWindow extends PopupWindow {

	/**
	 * Read by the touch listener to find the bounds of the visible panel.
	 */
	LinearLayout contentLayout;
	final ShopSearchResultActivity activity;
	private View contentView;
	private ListView sortList;

	public ShopSortPopupWindow(ShopSearchResultActivity activity2, Context context) {
		super(context);
		this.activity = activity2;
		this.contentView = activity2.inflater.inflate(R.layout.cardsort_pop_layout, null);
		setContentView(this.contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0));
		this.contentLayout = (LinearLayout) this.contentView.findViewById(R.id.layout);
		this.sortList = (ListView) this.contentView.findViewById(R.id.sort_list);
		this.sortList.setAdapter(activity2.categoryAdapter);
		ShopSearchResultActivity.setListViewHeight(this.sortList, activity2.categoryList);
		this.sortList.setOnItemClickListener(new SortPopupItemClickListener(this));
		this.contentView.setOnTouchListener(new SortPopupTouchListener(this));
	}
}
