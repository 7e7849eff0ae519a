/*
 * List adapter that shows the owning activity's cardList as payment-method rows. It reads that
 * list on every call, so changes appear after notifyDataSetChanged. Each row's child views are
 * found once and cached in a PayTypeViewHolder stored as the row's tag. getView then fills the
 * bank name, type label, tail number and two icons from cardType and grantStatus.
 */
package com.zaldetec.very.wallet.recharge;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.CardInfo;

final class PayTypeAdapter extends BaseAdapter
{
	final PayTypeSelectAcivity activity;

	private PayTypeAdapter(PayTypeSelectAcivity payTypeSelectAcivity)
	{
		super();
		activity = payTypeSelectAcivity;
	}

	/**
	 * The byte argument is ignored; it only tells this package-visible constructor apart from the
	 * private one.
	 */
	PayTypeAdapter(PayTypeSelectAcivity activity, byte byte0)
	{
		this(activity);
	}

	@Override
	public final int getCount()
	{
		return activity.cardList.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return activity.cardList.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return (long)position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		PayTypeViewHolder holder;
		// A recycled row already carries its holder as its tag. A new row is inflated and gets its
		// holder attached, so later binds skip findViewById.
		if(convertView != null)
			holder = (PayTypeViewHolder)convertView.getTag();
		else
		{
			holder = new PayTypeViewHolder(this, (byte) 0);
			convertView = LayoutInflater.from(activity).inflate(R.layout.pay_list_item, null);
			holder.bankNameView = (TextView)convertView.findViewById(R.id.cardbank);
			holder.cardNumView = (TextView)convertView.findViewById(R.id.cardnum);
			holder.cardTypeView = (TextView)convertView.findViewById(R.id.cardtype);
			holder.addIcon = (ImageView)convertView.findViewById(R.id.cardadd);
			holder.quickPayIcon = (ImageView)convertView.findViewById(R.id.quick_pay_iv);
			convertView.setTag(holder);
		}

		CardInfo cardinfo = (CardInfo)activity.cardList.get(position);
		holder.bankNameView.setText(cardinfo.bankName);
		// Icons are reset on every bind because a recycled row keeps the visibility set for its
		// previous card.
		holder.addIcon.setVisibility(View.INVISIBLE);
		// Types 01 and 02 show a type label and the tail number in full-width parentheses. Types
		// 00, 03 and 11 clear both texts, and only 11 shows the add icon. Any other code leaves
		// the texts from the recycled row in place.
		if(cardinfo.cardType.equals("01"))
		{
			holder.cardTypeView.setText("\u50A8\u84C4\u5361");
			holder.cardNumView.setText((new StringBuilder("\uFF08\u5C3E\u53F7")).append(cardinfo.endNumber).append("\uFF09").toString());
		} else
		if(cardinfo.cardType.equals("02"))
		{
			holder.cardTypeView.setText("\u4FE1\u7528\u5361");
			holder.cardNumView.setText((new StringBuilder("\uFF08\u5C3E\u53F7")).append(cardinfo.endNumber).append("\uFF09").toString());
		} else
		if(cardinfo.cardType.equals("00"))
		{
			holder.cardTypeView.setText("");
			holder.cardNumView.setText("");
		} else
		if(cardinfo.cardType.equals("03"))
		{
			holder.cardTypeView.setText("");
			holder.cardNumView.setText("");
		} else
		if(cardinfo.cardType.equals("11"))
		{
			holder.cardTypeView.setText("");
			holder.cardNumView.setText("");
			holder.addIcon.setVisibility(View.VISIBLE);
		}
		holder.quickPayIcon.setVisibility(View.INVISIBLE);
		// The quick-pay badge shows only when grantStatus is exactly "1"; a null or empty value
		// keeps it hidden.
		if(!TextUtils.isEmpty(cardinfo.grantStatus) && cardinfo.grantStatus.equals("1"))
			holder.quickPayIcon.setVisibility(View.VISIBLE);
		return convertView;
	}
}
