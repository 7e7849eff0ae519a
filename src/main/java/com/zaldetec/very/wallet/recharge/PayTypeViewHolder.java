/*
 * Row cache for PayTypeAdapter. It holds the five child views found once when a row is inflated,
 * so rebinding a recycled row skips findViewById. The byte constructor argument is ignored.
 */
package com.zaldetec.very.wallet.recharge;

import android.widget.ImageView;
import android.widget.TextView;

final class PayTypeViewHolder
{
	final PayTypeAdapter adapter;
	TextView bankNameView;
	TextView cardNumView;
	TextView cardTypeView;
	ImageView addIcon;
	ImageView quickPayIcon;

	private PayTypeViewHolder(PayTypeAdapter payTypeAdapter)
	{
		super();
		adapter = payTypeAdapter;
	}

	PayTypeViewHolder(PayTypeAdapter payTypeAdapter, byte byte0)
	{
		this(payTypeAdapter);
	}
}
