/*
 * Feeds the activity's cards list into the card list view, one row per card. Each row is recycled
 * through a BankCardViewHolder2 stored as its view tag, so the child views are looked up once per
 * inflated row and then refilled. Each row shows the bank name, the last digits, a type label
 * chosen by code and a logo. The limit area and the quick pay icon show only for cards whose
 * grantStatus is "1".
 */
package com.zaldetec.very.wallet.usersetting;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.CardInfo;

final class BankCardListAdapter extends BaseAdapter {
	final BankCardCenterActivity activity;

	BankCardListAdapter(BankCardCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// The adapter reads the shared list live, so calling notifyDataSetChanged after cards
		// changes is enough to redraw.
		return activity.cards.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so the ids shift whenever an earlier card leaves the
		// list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BankCardViewHolder2 holder = null;
		// A recycled view already carries the holder that was stored in its tag below. Only a new
		// view inflates the layout and looks up its children.
		if (convertView != null) {
			holder = (BankCardViewHolder2) convertView.getTag();
		} else {
			holder = new BankCardViewHolder2(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.card_list_item, null);
			holder.logoView = (ImageView) convertView.findViewById(R.id.cardlogo);
			holder.bankNameView = (TextView) convertView.findViewById(R.id.cardbank);
			holder.cardNumberView = (TextView) convertView.findViewById(R.id.cardnum);
			holder.cardTypeView = (TextView) convertView.findViewById(R.id.cardtype);
			holder.moneyLimitLayout = (RelativeLayout) convertView.findViewById(R.id.money_limit_rl);
			holder.moneyLimitText = (TextView) convertView.findViewById(R.id.money_limit_tv);
			holder.quickPayIcon = (ImageView) convertView.findViewById(R.id.quick_pay_iv);
			convertView.setTag(holder);
		}
		final CardInfo cardInfo = activity.cards.get(position);
		holder.bankNameView.setText(cardInfo.bankName);
		holder.cardNumberView.setText("\u5c3e\u53f7" + cardInfo.endNumber);
		// Only code "01" gets the first label. Any other code, including an empty one, gets the
		// second.
		if (cardInfo.cardType.equals("01")) {
			holder.cardTypeView.setText("\u50a8\u84c4\u5361");
		} else {
			holder.cardTypeView.setText("\u4fe1\u7528\u5361");
		}
		holder.logoView.setVisibility(View.VISIBLE);
		// This check must come after the setText above, because it overwrites an empty bank name
		// with a fixed placeholder.
		if (cardInfo.bankName.equals("")) {
			holder.bankNameView.setText("\u6682\u65e0\u94f6\u884c\u6570\u636e");
		}
		// Without a logo URL, the default icon is set directly. Otherwise the activity's image
		// loader fetches the image using the activity's shared display options.
		if (TextUtils.isEmpty(cardInfo.logoUrl)) {
			holder.logoView.setImageResource(R.drawable.icon_bank_default);
		} else {
			activity.imageLoader.displayImage(cardInfo.logoUrl, holder.logoView, activity.imageOptions);
		}
		// Both branches set both views because a reused holder may still show the previous card's
		// state. INVISIBLE keeps the space, so every row keeps the same layout.
		if(cardInfo.grantStatus.equals("1")){
			holder.moneyLimitLayout.setVisibility(View.VISIBLE);
			holder.quickPayIcon.setVisibility(View.VISIBLE);
		}else{
			holder.moneyLimitLayout.setVisibility(View.INVISIBLE);
			holder.quickPayIcon.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

}
