/*
 * Lists bill rows for LivingPayStep2Activity by reading straight from that activity's items list,
 * so the count, the items and the rows always follow that list's current contents. Each row is
 * inflated from item_living_pay_step2_bill and shows one BillEntry's month and cost. A
 * BillViewHolder kept in the row's tag spares repeated view lookups.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;

final class BillAdapter2 extends BaseAdapter {

	/**
	 * Holds only the holder from the most recent getView call, while each row keeps its own holder
	 * in its tag.
	 */
	private BillViewHolder holder;
    final LivingPayStep2Activity activity;


    private BillAdapter2(LivingPayStep2Activity livingPayStep2Activity) {
		activity = livingPayStep2Activity;
	}

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    BillAdapter2(LivingPayStep2Activity livingPayStep2Activity, byte b) {
		this(livingPayStep2Activity);
	}

	@Override
	public final int getCount() {
		return activity.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Only a fresh row pays for inflation and findViewById; a recycled row gets its holder
		// back from the tag.
		if (convertView == null) {
			convertView = activity.inflater.inflate(R.layout.item_living_pay_step2_bill, null);
			holder = new BillViewHolder(this, (byte) 0);
			holder.monthView = (TextView) convertView.findViewById(R.id.item_living_pay_step2_month);
			holder.costView = (TextView) convertView.findViewById(R.id.item_living_pay_step2_cost);
			convertView.setTag(holder);
		} else {
			holder = (BillViewHolder) convertView.getTag();
		}
		// Every element of items must be a BillEntry, or this cast fails.
		holder.monthView.setText(((BillEntry) activity.items.get(position)).month);
		holder.costView.setText(((BillEntry) activity.items.get(position)).cost);
		return convertView;
	}
}
