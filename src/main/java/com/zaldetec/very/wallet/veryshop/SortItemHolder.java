package com.zaldetec.very.wallet.veryshop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;

/**
 * ViewHolder 只有两个文本
 *
 */
final class SortItemHolder {
	/**
	 * holder is the slide row's delete area; firstText is the row's "删除" mark shown in edit mode,
	 * secondText its price.
	 */
	public ViewGroup holder;
	public TextView firstText;
	public TextView secondText;

	SortItemHolder(View view) {
		holder = (ViewGroup) view.findViewById(R.id.holder);
		firstText = (TextView) view.findViewById(R.id.goods_delete_tv);
		secondText = (TextView) view.findViewById(R.id.goods_price);
	}

}
