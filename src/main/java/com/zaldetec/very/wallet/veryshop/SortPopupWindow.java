/*
 * Builds the full-screen, focusable discount sort popup for ShopSearchResultActivity: it inflates
 * the layout, lists discountSortList through the activity's discountSortAdapter, and wires an item
 * listener that reloads the results and a touch listener that closes on outside taps.
 */
package com.zaldetec.very.wallet.veryshop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zaldetec.very.wallet.R;

/**
 * 排序弹出窗口   添加监听器  ListView 的数据 条目的点击 触摸（边缘）
 *
 */
final class SortPopupWindow extends PopupWindow {

	final ShopSearchResultActivity activity;

	private View contentView;
	private ListView sortList;
	LinearLayout container;

	public SortPopupWindow(final ShopSearchResultActivity activity, Context context) {
		super(context);
		this.activity = activity;
		LayoutInflater inflater = activity.inflater;
		contentView = inflater.inflate(R.layout.cardsort_pop_layout, null);
		// 设置弹出窗体的View
		this.setContentView(contentView);
		// 设置弹出窗体的宽

		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.MATCH_PARENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);

		// A transparent ColorDrawable keeps the backdrop around the container see-through.
		ColorDrawable dw = new ColorDrawable(0);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		container = (LinearLayout) contentView.findViewById(R.id.layout);
		sortList = (ListView) contentView.findViewById(R.id.sort_list);
		// Reusing the activity's adapter keeps the row marked by setSelectNum across popup
		// instances.
		sortList.setAdapter(activity.discountSortAdapter);
		// The list height is set from discountSortList by the activity's static helper.
		ShopSearchResultActivity.setListViewHeight(sortList, activity.discountSortList);
		sortList.setOnItemClickListener(new SortPopupItemClickListener2(this));
		contentView.setOnTouchListener(new SortPopupTouchListener2(this));
	}

}
