/*
 * Holds the views of one row in the income list for IncomeDetailsAdapter. All view fields are
 * public and are filled in from outside.
 */
package com.zaldetec.very.wallet.notuse;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 收支明细列表项控件
 */
final class IncomeItemViewHolder {
	public TextView monthText;
	public LinearLayout monthLayout;
	public TextView payTypeText;
	public TextView balanceText;
	public TextView statusText;
	public ImageView iconView;
	public TextView moneyText;
	public TextView timeText;

	final IncomeDetailsAdapter adapter;

	private IncomeItemViewHolder(IncomeDetailsAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Package code can only reach this constructor, because the one-argument constructor is
	 * private. The byte argument is ignored and the call forwards to that constructor.
	 */
	IncomeItemViewHolder(IncomeDetailsAdapter adapter, byte unused) {
		this(adapter);
	}
}
