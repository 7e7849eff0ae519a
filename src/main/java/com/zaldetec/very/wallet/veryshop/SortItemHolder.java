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
	 * Only holder is bound here; firstText and secondText stay null until set elsewhere.
	 */
	public ViewGroup holder;
	public TextView firstText;
	public TextView secondText;

	SortItemHolder(View view) {
		holder = (ViewGroup) view.findViewById(R.id.holder);
	}

}
