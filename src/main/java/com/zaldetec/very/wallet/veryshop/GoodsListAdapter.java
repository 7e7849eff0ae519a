/*
 * Supplies rows for the goods list from the activity's goodsList, wrapping each inflated
 * goods_list_item layout in a SlideView that is reused through the convertView argument. A
 * SortItemHolder kept as the view tag caches the row's child views, while the GoodsItemHolder
 * entry at each position is pointed at the row view currently showing it. The activity receives
 * both slide events and clicks, and its editMode flag decides which text is shown.
 */
package com.zaldetec.very.wallet.veryshop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.view.SlideView;

final class GoodsListAdapter extends BaseAdapter {

	final GoodsListActivity activity;
	private LayoutInflater inflater;

	GoodsListAdapter(GoodsListActivity activity2) {
		this.activity = activity2;
		this.inflater = activity2.getLayoutInflater();
	}

	@Override
	public final int getCount() {
		return this.activity.goodsList.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.activity.goodsList.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return (long) position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup arg2) {
		SlideView slideView = (SlideView) convertView;
		SortItemHolder holder;
		if (slideView == null) {
			View itemView = this.inflater.inflate(R.layout.goods_list_item, null);
			slideView = new SlideView(this.activity);
			slideView.setContentView(itemView);
			holder = new SortItemHolder(slideView);
			slideView.setOnSlideListener(this.activity);
			slideView.setTag(holder);
		} else {
			holder = (SortItemHolder) slideView.getTag();
		}
		// Rows are recycled, so the entry must be repointed at this view and reset so it does not
		// show a slid state left over from another position.
		GoodsItemHolder goodsItemHolder = (GoodsItemHolder) this.activity.goodsList.get(position);
		goodsItemHolder.slideView = slideView;
		goodsItemHolder.slideView.reset();
		((TextView) slideView.findViewById(R.id.goods_title)).setText(goodsItemHolder.goodsTitle);
		holder.secondText.setText(goodsItemHolder.goodsPrice);
		if (this.activity.editMode) {
			holder.firstText.setVisibility(View.VISIBLE);
			holder.secondText.setVisibility(View.GONE);
		}
		holder.holder.setOnClickListener(this.activity);
		return slideView;
	}
}
